// Stand-in for the input-mask-android library (com.redmadrobot.inputmask), which no reachable registry
// serves: a custom mask character, the characters it accepts and whether it may be left empty.
package com.redmadrobot.inputmask.model

data class Notation(
    val character: Char,
    val characterSet: String,
    val isOptional: Boolean,
)
