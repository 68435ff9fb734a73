/*
 * One question and its answer text, each with a getter and no setter.
 */
package com.obvovan.customers.bean.home;

public class ProblemResponse {
    private String problem;
    private String answer;

    public String getProblem() {
        return problem;
    }

    public String getAnswer() {
        return answer;
    }
}
