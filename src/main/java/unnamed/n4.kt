package unnamed

var DialogParams.d: CharSequence?
    get() = title
    set(value) { title = value }

var DialogParams.f: CharSequence?
    get() = message
    set(value) { message = value }
