package com.meldatra.tmyl.bean.vo;

/**
 * Empty class with no fields or methods, so it carries no data.
 */
public class InteractiveStrategyVO {
}
