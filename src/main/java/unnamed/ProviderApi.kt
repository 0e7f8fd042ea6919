/*
 * Request handlers that turn a body map into calls on PlaylistSyncManager and reply with an
 * ApiResponse holding a JSON text and a status code. Each handler checks its fields first and
 * returns errorResponse, a JSON object with a single "error" member, on bad input. Otherwise it
 * delegates to the service and answers with IdCipher.okJson(). Ids in bodies are decoded through
 * cipher before use.
 */
package unnamed

import unnamed.CompanionReply as ApiResponse
import unnamed.CompanionService as PlaylistSyncManager
import unnamed.MediaServerHandoff as ProducerInterface
import unnamed.ProviderEdit as ProviderDetails

import java.net.HttpURLConnection

class ProviderApi(val service: PlaylistSyncManager) {

    /**
     * Read only by decodeId.
     */
    val cipher = IdCipher()

    suspend fun submitGuide(body: Map<String, Any?>): ApiResponse {
        // parse returns null on bad input, which gives a 400. The cast relies on parse yielding a
        // GuideForm for FormKind.GUIDE.
        val parsed = FormPayload.parse(FormKind.GUIDE, body)
            ?: return errorResponse("INVALID_ADDRESS", HttpURLConnection.HTTP_BAD_REQUEST)
        service.refreshCatalog(parsed as GuideForm)
        return ApiResponse(IdCipher.okJson(), 202)
    }

    suspend fun submitProvider(body: Map<String, Any?>): ApiResponse {
        val parsed = FormPayload.parse(FormKind.PROVIDER, body)
            ?: return errorResponse("MISSING_FIELDS", HttpURLConnection.HTTP_BAD_REQUEST)
        service.refreshPlaylist(parsed as ProviderForm)
        return ApiResponse(IdCipher.okJson(), 202)
    }

    suspend fun submitProblem(body: Map<String, Any?>): ApiResponse {
        // The provider must be a non-blank string; text and password default to empty, and only
        // username is trimmed.
        val providerId = (body["provider"] as String?)?.takeIf { !StringUtils.isBlank(it) }
            ?: return errorResponse("MISSING_FIELDS", HttpURLConnection.HTTP_BAD_REQUEST)
        val text = body["text"] as String? ?: ""
        val username = StringUtils.trim(body["username"] as String? ?: "").toString()
        val password = body["password"] as String? ?: ""
        val result = service.getProfile(ProblemReport(providerId, text, username, password))
        // Only the DONE outcome gives 200; every other outcome is still returned in the body, with
        // 400.
        val statusCode = if (result.outcome == ProblemOutcome.DONE) {
            HttpURLConnection.HTTP_OK
        } else {
            HttpURLConnection.HTTP_BAD_REQUEST
        }
        return ApiResponse(
            JsonWriter().apply {
                open('{')
                field("outcome", result.outcome)
                name("problem")
                value(result.problem)
                close('}')
            }.out.toString(),
            statusCode
        )
    }

    suspend fun submitToken(body: Map<String, Any?>): ApiResponse {
        // An id that does not decode gives 404.
        val providerId = decodeId(body)
            ?: return errorResponse("UNKNOWN", HttpURLConnection.HTTP_NOT_FOUND)
        val updated = ProviderDetails(
            name = StringUtils.trim(body["name"] as String? ?: "").toString(),
            address = StringUtils.trim(body["server"] as String? ?: "").toString(),
            username = StringUtils.trim(body["username"] as String? ?: "").toString(),
            password = body["password"] as String? ?: ""
        )
        // A false save answers exactly like an unknown id.
        val saved = service.saveCredentials(providerId, updated)
        return if (saved) {
            ApiResponse(IdCipher.okJson(), 202)
        } else {
            errorResponse("UNKNOWN", HttpURLConnection.HTTP_NOT_FOUND)
        }
    }

    suspend fun checkWaiting(body: Map<String, Any?>): ApiResponse {
        val address = StringUtils.trim(body["address"] as String? ?: "").toString()
        val username = StringUtils.trim(body["username"] as String? ?: "").toString()
        // Either field alone is enough; only both empty is rejected.
        if (address.isEmpty() && username.isEmpty()) {
            return errorResponse("MISSING_FIELDS", HttpURLConnection.HTTP_BAD_REQUEST)
        }
        // Checked after trimming: a 2049-character address or a 257-character username gives 400.
        if (address.length > 2048 || username.length > 256) {
            return errorResponse("BAD_REQUEST", HttpURLConnection.HTTP_BAD_REQUEST)
        }
        val password = body["password"] as String? ?: ""
        val credentials = ServerCredentials(address, username, password)
        val producer = service.repository.pairing.producer as ProducerInterface
        // only accepted while a TV is waiting for credentials
        val pending = (producer.waitingCount().value as Number).toInt() > 0 && producer.submit(credentials)
        return if (pending) {
            ApiResponse(IdCipher.okJson(), 202)
        } else {
            errorResponse("TV_NOT_WAITING", HttpURLConnection.HTTP_CONFLICT)
        }
    }

    suspend fun dispatchTask(body: Map<String, Any?>): ApiResponse {
        // A missing or unknown task name gives 400.
        val command = when (body["task"] as String?) {
            "addProvider" -> ProviderTask.ADD_PROVIDER
            "addGuide" -> ProviderTask.ADD_GUIDE
            "editProvider" -> ProviderTask.EDIT_PROVIDER
            else -> return errorResponse("BAD_REQUEST", HttpURLConnection.HTTP_BAD_REQUEST)
        }
        return service.runCommand(command).let {
            // The result of runCommand is not inspected, so once it returns the answer is always
            // 200.
            toResponse(true)
        }
    }

    /**
     * Both null and false map to 404.
     */
    fun toResponse(success: Boolean?): ApiResponse = if (success == true) {
        ApiResponse(IdCipher.okJson(), HttpURLConnection.HTTP_OK)
    } else {
        errorResponse("UNKNOWN", HttpURLConnection.HTTP_NOT_FOUND)
    }

    fun errorResponse(message: String, status: Int): ApiResponse = ApiResponse(
        JsonWriter().apply {
            open('{')
            name("error")
            value(message)
            close('}')
        }.out.toString(),
        status
    )

    fun decodeId(body: Map<String, Any?>): String? =
        cipher.ids.decode(body["id"] as String?) as String?
}
