package unnamed

typealias td1 = rd1
