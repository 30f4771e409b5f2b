/*
 * Produces the text of a chat message carrying an adaptive card that reports an error message, a
 * line number and a file, plus a timestamp. buildErrorCard fills a raw-string JSON template. Each
 * string argument passes through escapeJson, which quotes it with JSONObject.quote and strips the
 * outer quotes, so quotes, backslashes and newlines stay valid JSON. The Int line number goes in
 * unescaped. currentTimestamp can supply the timestamp argument, and the class keeps no state.
 */
package com.obnevan.common

import org.json.JSONObject
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * The "${'$'}schema" key is written that way because a bare dollar sign followed by a name in a
 * raw string starts a template; it yields the literal text $schema. trimIndent strips the common
 * leading whitespace, so the returned JSON carries no source indentation. For example, an errorMsg
 * of a"b appears as a\"b in its text field. An errorLine of 42 gives "42\n", where \n is a JSON
 * escape for a newline, since raw strings keep the backslash.
 */
class TeamsManager {
    // Builds an adaptive-card message body describing an error.
    fun buildErrorCard(
        errorMsg: String,
        errorLine: Int ,
        errorFile: String,
        timestamp: String
    ): String = """
        {
          "type": "message",
          "attachments": [
            {
              "contentType": "application/vnd.microsoft.card.adaptive",
              "content": {
                "${'$'}schema": "http://adaptivecards.io/schemas/adaptive-card.json",
                "type": "AdaptiveCard",
                "version": "1.2",
                "body": [
                  {
                    "type": "TextBlock",
                    "size": "Large",
                    "weight": "Bolder",
                    "text": "Shopline 에러 검출"
                  },
                  {
                    "type": "ColumnSet",
                    "columns": [
                      {
                        "type": "Column",
                        "items": [
                          {
                            "type": "Image",
                            "style": "Person",
                            "url": "https://images.shopline.example/app/android_icon.png",
                            "altText": "AOS",
                            "size": "Small"
                          }
                        ],
                        "width": "auto"
                      },
                      {
                        "type": "Column",
                        "items": [
                          {
                            "type": "TextBlock",
                            "weight": "Bolder",
                            "text": "AOS 감시자",
                            "wrap": true
                          },
                          {
                            "type": "TextBlock",
                            "spacing": "None",
                            "text": "${escapeJson(timestamp)}",
                            "isSubtle": true,
                            "wrap": true
                          }
                        ],
                        "width": "stretch"
                      }
                    ]
                  },
                  {
                    "type": "RichTextBlock",
                    "inlines": [
                      {
                        "type": "TextRun",
                        "text": "errorMsg: ",
                        "color": "attention"
                      },
                      {
                        "type": "TextRun",
                        "text": "${escapeJson(errorMsg)}\n"
                      },
                      {
                        "type": "TextRun",
                        "text": "errorLine: ",
                        "color": "attention"
                      },
                      {
                        "type": "TextRun",
                        "text": "$errorLine\n"
                      },
                      {
                        "type": "TextRun",
                        "text": "errorFile: ",
                        "color": "attention"
                      },
                      {
                        "type": "TextRun",
                        "text": "${escapeJson(errorFile)}"
                      }
                    ]
                  }
                ]
              }
            }
          ]
        }
    """.trimIndent()

    /**
     * Formats the current time as year-month-day and 24-hour hour:minute:second, so 2:05:09 in the
     * afternoon renders as 14:05:09. It uses the device's default locale and time zone. A new
     * SimpleDateFormat is built per call, so that non-thread-safe class is never shared between
     * threads.
     */
    fun currentTimestamp(): String = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
        .format(Date())

    // Escapes a value for use inside a JSON string literal (without the surrounding quotes).
    private fun escapeJson(value: String): String =
        JSONObject.quote(value).let { it.substring(1, it.length - 1) }

}
