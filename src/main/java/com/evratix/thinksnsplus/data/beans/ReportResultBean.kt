package com.evratix.thinksnsplus.data.beans

/**
 * The server's answer to a report.
 */
data class ReportResultBean(val message: String? = null)
