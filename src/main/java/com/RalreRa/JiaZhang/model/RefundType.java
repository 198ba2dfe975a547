/*
 * Holds one refund category: an int type code, its display name and a list of RefundTag entries,
 * each a name plus an int id. Every setter in both classes returns this, so objects build in
 * chained calls. RefundTag is a static nested class and can be created as new
 * RefundType.RefundTag() without an outer instance, unlike OrderMoneyDetails.Details.
 */
package com.RalreRa.JiaZhang.model;

import java.util.List;

/**
 * 退费类型
 */
public class RefundType {

    private int type;
    private String type_name;
    /**
     * Null until set, so check before looping over it.
     */
    private List<RefundTag> list;

    public int getType() {
        return type;
    }

    public RefundType setType(int type) {
        this.type = type;
        return this;
    }

    public String getType_name() {
        return type_name;
    }

    public RefundType setType_name(String type_name) {
        this.type_name = type_name;
        return this;
    }

    public List<RefundTag> getList() {
        return list;
    }

    public RefundType setList(List<RefundTag> list) {
        this.list = list;
        return this;
    }

    public static class RefundTag {

        private String name;
        /**
         * An int here, defaulting to 0, whereas PostRefundBean holds an Integer. Copying across
         * therefore autoboxes and never produces null.
         */
        private int refund_tag_id;

        public int getRefund_tag_id() {
            return refund_tag_id;
        }

        public RefundTag setRefund_tag_id(int refund_tag_id) {
            this.refund_tag_id = refund_tag_id;
            return this;
        }

        public String getName() {
            return name;
        }

        public RefundTag setName(String name) {
            this.name = name;
            return this;
        }
    }
}
