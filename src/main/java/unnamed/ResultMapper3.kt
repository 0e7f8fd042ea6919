/*
 * Runs a request through the loader and wraps the outcome as a success or failure item, each
 * keeping the raw result as its source.
 */
package unnamed

object ResultMapper3 {
    suspend fun toPainter(
        loader: ProviderInstance,
        request: PlainValue
    ): ScheduleItem2 {
        return when (val result = loader.execute(request)) {
            is SuccessResultSource -> {
                SuccessResult(
                    image = createPainter(result.image, request.context, 1),
                    source = result
                )
            }
            is FailureResultSource -> {
                // A failure may carry no image, in which case no painter is created.
                FailureResult(
                    image = result.image?.let { createPainter(it, request.context, 1) },
                    source = result
                )
            }
        }
    }
}
