package unnamed

/** WorkManager's network-request constraint controller (absent from work-runtime 2.9.1); kind 17 names only its type. */
class NetworkRequestConstraintController
