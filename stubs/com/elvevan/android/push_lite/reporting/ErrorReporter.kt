// Stand-in for the Edna push_lite SDK's error reporter (not served): keeps reports in memory
// instead of sending them to the vendor's cloud.
package com.elvevan.android.push_lite.reporting

import com.elvevan.android.push_lite.errors.ErrorReport

class ErrorReporter {
    val reports = mutableListOf<ErrorReport>()

    fun report(report: ErrorReport) { reports += report }
}
