/*
 * Pulls form elements out of raw HTML with regular expressions and, for each form, finds the value
 * of the first input named CRes or PaRes. Both public entry points first split the page into
 * FormData through extractFormsWithAttributes, then scan each form's inner markup one input tag at
 * a time. No state is kept between calls, and every pattern is compiled anew on each call.
 */
package modern.payments.ecomAndroid.util.htmlParser.impl

import java.util.regex.Pattern
import modern.payments.ecomAndroid.util.htmlParser.HtmlFormParser

class HtmlFormParserImpl : HtmlFormParser {

    override fun extractAllFormsWithCRes(html: String): List<HtmlFormParser.FormWithCRes> {
        val formsWithContent = extractFormsWithAttributes(html)

        // Yields one result per form, in page order, even when a form has no CRes input; its value
        // is then null.
        return formsWithContent.map { formData ->
            val cresValue = extractCResValueRobust(formData.content)
            HtmlFormParser.FormWithCRes(formData, cresValue)
        }
    }

    override fun extractAllFormsWithPaRes(html: String): List<HtmlFormParser.FormWithPaRes> {
        val formsWithContent = extractFormsWithAttributes(html)
        return formsWithContent.map { formData ->
            val paresValue = extractPaResValueRobust(formData.content)
            HtmlFormParser.FormWithPaRes(formData, paresValue)
        }
    }

    fun extractFormsWithAttributes(html: String): List<HtmlFormParser.FormData> {
        // The lazy .*? with DOTALL spans newlines and stops at the nearest closing tag; a bare
        // <form> without attributes is skipped because \s+ needs at least one whitespace
        // character.
        val formPattern = Pattern.compile("""<form\s+([^>]*)>(.*?)</form>""", Pattern.CASE_INSENSITIVE or Pattern.DOTALL)
        val matchers = mutableListOf<HtmlFormParser.FormData>()

        val matcher = formPattern.matcher(html)
        while (matcher.find()) {
            val fullAttrs = matcher.group(1) ?: ""
            val formContent = matcher.group(2) ?: ""

            val action = findAttribute(fullAttrs, "action")
            val method = findAttribute(fullAttrs, "method")
            val id = findAttribute(fullAttrs, "id")
            val name = findAttribute(fullAttrs, "name")

            matchers.add(HtmlFormParser.FormData(action, method, id, name, formContent))
        }

        return matchers
    }


    fun extractCResValueRobust(formBlock: String): String? {
        // Each input tag is taken up to its first '>'; the CASE_INSENSITIVE flag on the name check
        // means name="cres" also matches.
        val inputPattern = Pattern.compile("""<input\s+[^>]*?>""", Pattern.CASE_INSENSITIVE)
        val inputMatcher = inputPattern.matcher(formBlock)

        while (inputMatcher.find()) {
            val inputTag = inputMatcher.group()

            // Only the first matching input counts; later inputs with the same name are ignored.
            if (hasNameAttribute(inputTag, "CRes")) {
                return extractValue(inputTag)
            }
        }

        return null
    }

    fun extractPaResValueRobust(formBlock: String): String? {
        val inputPattern = Pattern.compile("""<input\s+[^>]*?>""", Pattern.CASE_INSENSITIVE)
        val inputMatcher = inputPattern.matcher(formBlock)

        while (inputMatcher.find()) {
            val inputTag = inputMatcher.group()
            if (hasNameAttribute(inputTag, "PaRes")) {
                return extractValue(inputTag)
            }
        }

        return null
    }

    private fun findAttribute(
        attributes: String,
        attrName: String,
    ): String? {
        // The first occurrence wins, and the capture stops at the first quote of either kind, e.g.
        // action='/acs' gives /acs.
        val pattern = Pattern.compile("""$attrName\s*=\s*['"]([^'"]*)['"]""", Pattern.CASE_INSENSITIVE)
        val matcher = pattern.matcher(attributes)
        return if (matcher.find()) matcher.group(1) else null
    }

    private fun hasNameAttribute(
        inputTag: String,
        attribute: String,
    ): Boolean {
        // The quotes must enclose exactly the given name, so name="CResX" does not match.
        val pattern = Pattern.compile("""name\s*=\s*['"]$attribute['"]""", Pattern.CASE_INSENSITIVE)
        return pattern.matcher(inputTag).find()
    }

    private fun extractValue(inputTag: String): String? {
        // A tag without a quoted value attribute returns null, the same result as finding no
        // matching input.
        val valuePattern = Pattern.compile("""value\s*=\s*['"]([^'"]*)['"]""", Pattern.CASE_INSENSITIVE)
        val matcher = valuePattern.matcher(inputTag)

        return if (matcher.find()) {
            matcher.group(1)
        } else {
            null
        }
    }
}
