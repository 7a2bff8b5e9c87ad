/*
 * Pairs one option string with a list of StudentFlawSweeperDomain2 records.
 */
package com.quabelio.app.pmteacher.bean.response

data class ReportOptions(
    val option: String,
    val studentFlawSweeperDomains: List<StudentFlawSweeperDomain2>
)
