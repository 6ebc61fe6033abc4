package unnamed

/** The settings screen's fragment base under its short name (S() its activity, r(id, args) a formatted string). */
typealias ck0 = BasePreferenceFragment
