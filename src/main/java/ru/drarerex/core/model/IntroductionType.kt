/*
 * Three introduction flows: sign in, sign up and recovery, without data.
 */
package ru.drarerex.core.model

enum class IntroductionType {
    SIGN_IN, SIGN_UP, RECOVERY;
}
