/*
 * Wraps an SVG markup string in a minimal HTML page that has a zoomable viewport and loads map.js
 * from the app assets, for display in a WebView.
 */
package ru.drarerex.home.ui.metro_map.utils

internal fun String.toHtmlWrapSvg() = """
        <!DOCTYPE html>
        <html>
        <head>
            <meta charset="UTF-8">
            <meta name="viewport" content="width=device-width, minimum-scale=0.01, initial-scale=1.0, maximum-scale=2.0, user-scalable=yes">
        </head>
        <body>
            $this
        </body>
        
        <script src="file:///android_asset/map.js"></script>
        
        </html>
    """.trimIndent()
