/*
 * Holds a school's leave or refund rule as a name and its HTML content. Both are plain strings
 * with chained setters, and the class itself does not check whether they are empty.
 */
package com.RalreRa.JiaZhang.model.mall;

/**
 * 学校的请假/退费规则（实体）。名称或内容为空表示没有规则。
 */
public class Rule {

    private String ruleName ;//规则名称
    private String ruleContent ;//规则内容（HTML）

    public String getRuleName() {
        return ruleName;
    }

    public Rule setRuleName(String ruleName) {
        this.ruleName = ruleName;
        return this ;
    }

    public String getRuleContent() {
        return ruleContent;
    }

    public Rule setRuleContent(String ruleContent) {
        this.ruleContent = ruleContent;
        return this ;
    }
}
