/*
 * Acts as one row of a multi-type list. It implements MultiItemEntity, whose getItemType lets a
 * BaseRecyclerViewAdapterHelper multi-item adapter pick the layout, and it carries one of four
 * payloads: comment, charge, service or problem.
 */
package com.obvovan.customers.bean;

import com.obvovan.customers.bean.home.ChargeResponse;
import com.obvovan.customers.bean.home.ServiceResponse;
import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;

public class OrdinaryMulti implements Serializable, MultiItemEntity {
    /**
     * The code does not tie itemType to the payload that is set, so the creator sets both to
     * match; for example, setItemType(ORDINARY_MULTI_CHARGE) goes with setCharge.
     */
    public static final int ORDINARY_MULTI_COMMENT = 1;
    public static final int ORDINARY_MULTI_CHARGE = 2;
    public static final int ORDINARY_MULTI_SERVICE = 3;
    public static final int ORDINARY_MULTI_PROBLEM = 4;

    private MultiComment comment;
    private ChargeResponse charge;
    private ServiceResponse service;
    private MultiProblem problem;
    /**
     * Defaults to 0, which none of the four constants use, until setItemType is called.
     */
    private int itemType;

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public MultiComment getComment() {
        return comment;
    }

    public void setComment(MultiComment comment) {
        this.comment = comment;
    }

    public ChargeResponse getCharge() {
        return charge;
    }

    public void setCharge(ChargeResponse charge) {
        this.charge = charge;
    }

    public ServiceResponse getService() {
        return service;
    }

    public void setService(ServiceResponse service) {
        this.service = service;
    }

    public MultiProblem getProblem() {
        return problem;
    }

    public void setProblem(MultiProblem problem) {
        this.problem = problem;
    }

    @Override
    public int getItemType() {
        return itemType;
    }
}
