// Stand-in for the input-mask-android library (com.redmadrobot.inputmask), which no reachable registry
// serves: how a listener with several masks picks one. PREFIX: the mask that takes the longest start of
// the input; WHOLE_STRING: the mask that takes the most of it.
package com.redmadrobot.inputmask.helper

enum class AffinityCalculationStrategy { WHOLE_STRING, PREFIX }
