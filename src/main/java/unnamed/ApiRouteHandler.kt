/*
 * Dispatches one API request by joining its method and path into a key such as "GET /api/overview"
 * and matching it against a fixed set of routes. Read routes build their JSON inline with a
 * JsonWriter and return it in an ApiResponse with status 200. Change routes either hand off to a
 * ProviderApi helper or call the service and report the outcome through booleanResult. Any key
 * that matches no route gets a NOT_FOUND error with status 404.
 */
package unnamed

import unnamed.CompanionReply as ApiResponse
import unnamed.CompanionVpnStatus as VpnStatus

internal class ApiRouteHandler(
    private val request: FetchFlow,
    private val router: ProviderApi,
    private val params: Map<String, String>,
) {
    suspend fun handle(): ApiResponse {
        val service = this.router.service
        val cipher = this.router.cipher
        // Matching is exact, so "get /api/overview" or a path with a trailing slash falls through
        // to the NOT_FOUND branch.
        return when ("${this.request.method} ${this.request.path}") {
            "GET /api/overview" -> {
                val overview = service.overview()
                val json = JsonWriter()
                json.write(OverviewJson(overview, cipher))
                ApiResponse(json.builder.toString(), 200)
            }
            "POST /api/providers/add" -> this.router.addProvider(params)
            "POST /api/providers/remove" -> {
                // A null login returns from handle at once with booleanResult(null), so the
                // service is never called; refresh below works the same way.
                val login = this.router.readLogin(params) ?: return this.router.booleanResult(null)
                val success = service.removeProvider(login)
                this.router.booleanResult(success)
            }
            "POST /api/providers/edit" -> this.router.editProvider(params)
            "POST /api/providers/refresh" -> {
                val login = this.router.readLogin(params) ?: return this.router.booleanResult(null)
                val success = service.refreshProvider(login)
                this.router.booleanResult(success)
            }
            "POST /api/dismiss" -> {
                this.router.dismiss(params)
            }
            "GET /api/provider" -> {
                // A null login and an unknown provider both give the same UNKNOWN 404, so a caller
                // cannot tell the two cases apart.
                val login = router.readLogin(params)
                    ?: return router.errorResult("UNKNOWN", 404)
                val summary = service.findProvider(login)
                    ?: return router.errorResult("UNKNOWN", 404)
                val json = JsonWriter()
                // Each begin('{') must be matched by an end('}') on the same writer, and each name
                // call must be followed by one value before the next name.
                json.begin('{')
                json.name("name")
                json.value(summary.name)
                json.field("type", summary.type)
                json.name("host")
                json.value(summary.host)
                json.name("username")
                json.value(summary.username)
                json.end('}')
                ApiResponse(json.builder.toString(), 200)
            }
            "POST /api/guides/add" -> router.addGuide(params)
            "POST /api/guides/remove" -> {
                // The raw "id" parameter goes through cipher.ids.decode. When decode returns null,
                // the route answers booleanResult(null) without touching the service.
                val id = cipher.ids.decode(params["id"]) ?: return router.booleanResult(null)
                val success = service.removeGuide(id)
                router.booleanResult(success)
            }
            "POST /api/guides/refresh" -> {
                val id = cipher.ids.decode(params["id"]) ?: return router.booleanResult(null)
                val success = service.refreshGuide(id)
                router.booleanResult(success)
            }
            "GET /api/vpn" -> {
                // A null status is reported as an error with status 404 rather than as an empty
                // object.
                val vpn: VpnStatus = service.vpn.status()
                    ?: return router.errorResult("NO_VPN", 404)
                val json = JsonWriter()
                json.begin('{')
                json.booleanField("premium", vpn.premium)
                json.field("state", vpn.state)
                json.name("provider")
                // Provider and country go through nullableValue, so either may appear in the
                // output as JSON null.
                json.nullableValue(vpn.provider)
                json.name("country")
                json.nullableValue(vpn.country)
                json.end('}')
                ApiResponse(json.builder.toString(), 200)
            }
            "POST /api/vpn/setup" -> router.setupVpn(params)
            "POST /api/mediaservers/send" -> router.sendToMediaServer(params)
            else -> router.errorResult("NOT_FOUND", 404)
        }
    }
}

// The names the routes call ProviderApi's handlers by: ProviderApi holds each under its own name
// (the route served as addProvider is ProviderApi.submitProvider ...), so each forwards to it.
private suspend fun ProviderApi.addProvider(params: Map<String, String>) = submitProvider(params)
private suspend fun ProviderApi.editProvider(params: Map<String, String>) = submitToken(params)
private suspend fun ProviderApi.addGuide(params: Map<String, String>) = submitGuide(params)
private suspend fun ProviderApi.dismiss(params: Map<String, String>) = dispatchTask(params)
private suspend fun ProviderApi.setupVpn(params: Map<String, String>) = submitProblem(params)
private suspend fun ProviderApi.sendToMediaServer(params: Map<String, String>) = checkWaiting(params)
private fun ProviderApi.readLogin(params: Map<String, String>) = decodeId(params)
private fun ProviderApi.booleanResult(success: Boolean?) = toResponse(success)
private fun ProviderApi.errorResult(message: String, status: Int) = errorResponse(message, status)
