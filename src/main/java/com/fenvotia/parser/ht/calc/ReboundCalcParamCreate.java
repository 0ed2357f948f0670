package com.fenvotia.parser.ht.calc;

/**
 * 计算参数构造
 */
public interface ReboundCalcParamCreate {
    /**
     * 构建
     *
     * @param text 参数JSON文本
     * @return ReboundCalcParam
     */
    ReboundCalcParam create(String text);
}
