/*
 * Adds nothing to BaseViewModel; the cache screen reads errorCondition through it.
 */
package com.quabelio.app.pmteacher.ui.questionbank.cache

import com.quabelio.app.pmteacher.base.BaseViewModel

class QuestionCacheViewModel : BaseViewModel() {}
