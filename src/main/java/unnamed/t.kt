package unnamed

typealias t = SettingsCoroutine
