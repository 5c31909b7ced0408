package api

/** What a request to the server gave: [data] is null when it failed. */
class ApiResult(@JvmField val data: Any?)
