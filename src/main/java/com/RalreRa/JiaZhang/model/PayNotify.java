/*
 * Holds a payment notification's trade number and two int type codes behind getters and setters.
 * It implements Serializable, and every field is a String or an int. Instances can therefore go
 * wherever Java serialization is required.
 */
package com.RalreRa.JiaZhang.model;

import java.io.Serializable;

public class PayNotify implements Serializable {
    private String out_trade_no;

    /**
     * Both type codes are primitive ints that read 0 until set.
     */
    private int pay_type_id;

    private int type_id;

    public String getOut_trade_no() {
        return out_trade_no;
    }

    public void setOut_trade_no(String out_trade_no) {
        this.out_trade_no = out_trade_no;
    }

    public int getPay_type_id() {
        return pay_type_id;
    }

    public void setPay_type_id(int pay_type_id) {
        this.pay_type_id = pay_type_id;
    }

    public int getType_id() {
        return type_id;
    }

    public void setType_id(int type_id) {
        this.type_id = type_id;
    }
}
