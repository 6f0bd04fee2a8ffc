package app.ecom.ext

import android.util.Base64
import org.json.JSONArray
import org.json.JSONObject

internal fun String.withSign(isNegative: Boolean): String = if (isNegative) "-$this" else this

/**
 * Decodes with the platform default charset. Invalid Base64 throws IllegalArgumentException.
 */
internal fun String.base64Decode(): String = String(Base64.decode(this, Base64.DEFAULT))

/**
 * The literal "-1" counts as an absent value.
 */
internal fun String.nullIfMinusOne(): String? = if (this == "-1") null else this

internal fun String?.nullIfBlank(): String? = if (this.isNullOrBlank()) null else this

// Код валюты в символ (ISO 643 = RUB) для отображения
internal fun String.currencySymbol(): String = if (this == "643") "₽" else ""

// Маскирование строки: только последние 4 символа и длина
internal fun String.maskCardNumber(): String = "***...${takeLast(4)} ($length)"

// Запасное сообщение при отсутствии Json/Exception message
internal fun String?.orNoMessage(): String = this ?: "No Json or Exception message"

// Все совпадения regex в строке
internal fun String.findRegex(regexPattern: Regex): Sequence<MatchResult> = regexPattern.findAll(this)

/**
 * Trimming lets leading whitespace before a brace or bracket still be detected.
 */
internal fun String.prettyJson(): String = runCatching {
    val trimmed = trim()
    when {
        trimmed.startsWith("{") -> JSONObject(trimmed).toString(2)
        trimmed.startsWith("[") -> JSONArray(trimmed).toString(2)
        else -> null
    }
}.getOrNull().orNoMessage()
