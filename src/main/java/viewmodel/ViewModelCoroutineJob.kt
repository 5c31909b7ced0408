/*
 * Runs the update request as a one-value flow on the IO dispatcher. The result, or null on any
 * failure, is wrapped in ApiResult and stored in the view model.
 */
package viewmodel

import api.ApiResult
import api.ApiService
import app.flow.BufferedChannelFlow
import app.flow.ChannelFlow
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector

/** Fetches the update on the IO dispatcher and posts it to [viewModel]'s appUpdate. */
class ViewModelCoroutineJob(val viewModel: SplashViewModel, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // -3 asks for the optional buffer and 1 for suspending, so the single value is never
        // dropped.
        val fetch = object : ChannelFlow(Dispatchers.IO, -3, 1) {
            // runCatching turns network and parsing errors into null, and Retrofit's body() is
            // null on a non-2xx reply, so either failure reaches ApiResult as null.
            override suspend fun collectTo(collector: FlowCollector<Any?>) =
                collector.emit(runCatching { ApiService.create().appUpdate().execute().body() }.getOrNull())
        }
        BufferedChannelFlow(FlowCollector { viewModel.appUpdate.value = ApiResult(it) }, fetch).invoke(scope)
    }
}
