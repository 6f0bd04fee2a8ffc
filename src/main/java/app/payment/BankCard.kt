/*
 * Describes one bank card payment option. Identity and display fields are forwarded to
 * PaymentItem, and the card adds its payment id, background color, status image, enabled flag and
 * bonus count. Equality, hashing and text form are written by hand, so only identity-related
 * fields decide whether two cards match.
 */
package app.payment

class BankCard(
    val paymentId: Int,
    val backgroundColor: Int,
    val statusImage: Int,
    override val numberResId: Int,
    override val pluralsResId: Int?,
    override val number: String,
    override val cardsCount: Int?,
    override val title: AmountSource,
    override val name: String,
    val cardLogo: String?,
    override val isEnabled: Boolean,
    override val availiableBonuses: Int?,
) : PaymentItem(
    title = title,
    name = name,
    numberResId = numberResId,
    pluralsResId = pluralsResId,
    number = number,
    cardsCount = cardsCount,
    cardLogo = cardLogo
) {
    // Background color, status image and enabled flag are not part of equality
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BankCard) return false
        if (paymentId != other.paymentId) return false
        if (numberResId != other.numberResId) return false
        if (pluralsResId != other.pluralsResId) return false
        if (number != other.number) return false
        if (cardsCount != other.cardsCount) return false
        if (title != other.title) return false
        if (name != other.name) return false
        if (cardLogo != other.cardLogo) return false
        if (availiableBonuses != other.availiableBonuses) return false

        return true
    }

    /**
     * Uses exactly the fields that equals compares, so equal cards get equal hashes, and null
     * values count as 0. For example, paymentId 1 and numberResId 2 start the result at 1*31+2 =
     * 33, and Int overflow in later steps wraps around silently.
     */
    override fun hashCode(): Int {
        var result = paymentId * 31 + numberResId
        result = result * 31 + (pluralsResId ?: 0)
        result = result * 31 + number.hashCode()
        result = result * 31 + (cardsCount ?: 0)
        result = result * 31 + title.hashCode()
        result = result * 31 + name.hashCode()
        result = result * 31 + (cardLogo?.hashCode() ?: 0)
        result = result * 31 + (availiableBonuses?.hashCode() ?: 0)
        return result
    }

    /**
     * Prints every field, including the three that equals ignores, so two equal cards can print
     * differently.
     */
    override fun toString(): String {
        return "BankCard(paymentId=$paymentId, backgroundColor=$backgroundColor, statusImage=$statusImage, " +
                "numberResId=$numberResId, pluralsResId=$pluralsResId, number='$number', cardsCount=$cardsCount, " +
                "title=$title, name='$name', cardLogo=$cardLogo, precalculatedBonuses='$availiableBonuses')"
    }
}
