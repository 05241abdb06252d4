package app.core

/** Plain text of a Markdown line: links keep their text; emphasis, code marks and heading marks go. */
internal fun stripMarkdown(text: String): String =
    text
        .replace(Regex("!?\\[([^\\]]*)]\\([^)]*\\)"), "$1")
        .replace(Regex("[*_`]+"), "")
        .replace(Regex("^#+\\s*"), "")
        .trim()
