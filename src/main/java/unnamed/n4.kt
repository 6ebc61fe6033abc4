package unnamed

/** DialogParams under its short name: d is the title, f the message. */
typealias n4 = DialogParams

var n4.d: CharSequence?
    get() = title
    set(value) { title = value }

var n4.f: CharSequence?
    get() = message
    set(value) { message = value }
