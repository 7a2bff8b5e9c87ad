/*
 * Bundles five optional id lists, each null unless set, never defaulting to empty.
 */
package com.quabelio.app.pmteacher.bean

class ReportMoreBean(
    var chapterIds : List<String> ?= null,
    var nodeIds : List<String> ?= null,
    var knowledgeIds : List<String> ?= null,
    var bankIds : List<String> ?= null,
    var jobs :List<String> ?= null
)
