package com.evratix.thinksnsplus.modules.report;

/**
 * What a report is about.
 */
public enum ReportType {
    DYNAMIC, COMMENT, QA, CIRCLE, TRAIN, ACTIVITY, GOODS
}
