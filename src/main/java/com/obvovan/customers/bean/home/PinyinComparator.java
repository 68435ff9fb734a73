/*
 * Orders GaoDeCity values by their first-letter string alone: equal letters tie, "@" sorts before
 * everything, "#" sorts after everything, and other letters use String.compareTo, so "@" < "A" <
 * "Z" < "#".
 */
package com.obvovan.customers.bean.home;

import java.util.Comparator;

public class PinyinComparator implements Comparator<GaoDeCity> {

    @Override
    public int compare( GaoDeCity o1,  GaoDeCity o2) {
        if (o1.getFirstLetter().equals(o2.getFirstLetter())) {
            return 0;
        } else if (o1.getFirstLetter().equals("@")
                || o2.getFirstLetter().equals("#")) {
            return -1;
        } else if (o1.getFirstLetter().equals("#")
                || o2.getFirstLetter().equals("@")) {
            return 1;
        } else {
            return o1.getFirstLetter().compareTo(o2.getFirstLetter());
        }
    }

}
