/*
 * Groups an order's money summary: amount_paid and refund_paid as strings, plus name/value rows.
 * pay_info is a flat list of Details rows. refund_info is a list of lists, whose every outer
 * element is its own list of rows.
 */
package com.RalreRa.JiaZhang.model;

import java.util.ArrayList;

public class OrderMoneyDetails {
    private String amount_paid;
    private String refund_paid;
    private ArrayList<Details> pay_info;
    /**
     * To read every refund row, iterate the outer list and then each inner list. Either level is
     * null if it was never set.
     */
    private ArrayList<ArrayList<Details>> refund_info;

    public String getAmount_paid() {
        return amount_paid;
    }

    public void setAmount_paid(String amount_paid) {
        this.amount_paid = amount_paid;
    }

    public String getRefund_paid() {
        return refund_paid;
    }

    public void setRefund_paid(String refund_paid) {
        this.refund_paid = refund_paid;
    }

    public ArrayList<Details> getPay_info() {
        return pay_info;
    }

    public void setPay_info(ArrayList<Details> pay_info) {
        this.pay_info = pay_info;
    }

    public ArrayList<ArrayList<Details>> getRefund_info() {
        return refund_info;
    }

    public void setRefund_info(ArrayList<ArrayList<Details>> refund_info) {
        this.refund_info = refund_info;
    }

    /**
     * Details is an inner, non-static class, so code that builds one by hand needs an enclosing
     * instance, as in outer.new Details().
     */
    public class Details {
        private String name;
        private String value;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }
    }
}
