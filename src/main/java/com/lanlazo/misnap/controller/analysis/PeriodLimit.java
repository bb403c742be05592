/*
 * Two-valued choice between treating a period as a lower bound or an upper bound.
 */
package com.lanlazo.misnap.controller.analysis;

public enum PeriodLimit {
    NoLessThenPeriod,
    NoMoreThenPeriod
}
