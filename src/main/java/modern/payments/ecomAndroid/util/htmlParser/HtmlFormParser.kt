package modern.payments.ecomAndroid.util.htmlParser

/**
 * Parser for extracting form data from HTML. Specifically designed for 3DSecure authentication
 * forms.
 */
interface HtmlFormParser {

    /**
     * Extracts all forms containing CRes (Challenge Response) from HTML.
     * @param html HTML document to parse
     * @return List of forms with their data and associated CRes values
     */
    fun extractAllFormsWithCRes(html: String): List<FormWithCRes>

    /**
     * Extracts all forms with PaRes values from 3DS responses
     *
     * @param html HTML content of the 3DS response page
     * @return List of forms containing PaRes values
     */
    fun extractAllFormsWithPaRes(html: String): List<FormWithPaRes>

    /** Form data class containing all extracted information from an HTML form. */
    data class FormData(
            val action: String?,
            val method: String?,
            val id: String?,
            val name: String?,
            val content: String,
    ) {
        // Two forms are equal only when action, method, id, name and content all match.
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (javaClass != other?.javaClass) return false

            other as FormData

            if (action != other.action) return false
            if (method != other.method) return false
            if (id != other.id) return false
            if (name != other.name) return false
            if (content != other.content) return false

            return true
        }

        // Hashes the same five fields as equals, so equal forms hash equally. Null fields count as
        // 0, and each step multiplies by 31 before adding, so field order changes the result.
        override fun hashCode(): Int {
            var result = action?.hashCode() ?: 0
            result = 31 * result + (method?.hashCode() ?: 0)
            result = 31 * result + (id?.hashCode() ?: 0)
            result = 31 * result + (name?.hashCode() ?: 0)
            result = 31 * result + content.hashCode()
            return result
        }
    }

    /** Form data combined with extracted CRes value. */
    data class FormWithCRes(val form: FormData, val cresValue: String?)

    /**
     * Form data combined with the extracted PaRes value. paresValue is null when no input is named
     * PaRes or that input has no quoted value.
     */
    data class FormWithPaRes(
            val form: FormData,
            val paresValue: String?,
    )
}
