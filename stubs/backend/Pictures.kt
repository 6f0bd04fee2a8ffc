/*
 * The backend stand-ins' pictures: a picture drawn with java.awt answered as a PNG, and the plain placeholder
 * served for the content pictures (banners, logos, avatars, icons) whose addresses the answers hand out
 * (GorodApiStandIn.picture, BankStandIn.picture).
 */
package backend

import okhttp3.mockwebserver.MockResponse
import java.awt.Color
import java.awt.image.BufferedImage
import java.io.ByteArrayOutputStream
import javax.imageio.ImageIO

/** [picture] encoded as a PNG and answered as image/png. */
internal fun png(picture: BufferedImage): MockResponse = MockResponse().setHeader("Content-Type", "image/png")
    .setBody(okio.Buffer().write(ByteArrayOutputStream().also { ImageIO.write(picture, "png", it) }.toByteArray()))

/** A 96 x 96 square of one plain colour, which [name]'s hash picks (spread, so that names a digit apart differ too), so
 *  that two pictures tell apart; a "-selected" one (a chosen tab's) has its plain picture's hue, full and darker, so that
 *  the chosen one shows. */
internal fun placeholderPicture(name: String) = BufferedImage(96, 96, BufferedImage.TYPE_INT_RGB).apply {
    val selected = "-selected." in name
    createGraphics().run { color = Color.getHSBColor((name.replace("-selected.", ".").hashCode() * 0x9E3779B1.toInt() ushr 24) / 256f, if (selected) 1f else 0.4f, if (selected) 0.6f else 0.85f)
        fillRect(0, 0, 96, 96); dispose() }
}

