/*
 * Checks that a buffered input starts like markup, parses it with the XMLTV parser, and finishes
 * the import once the parse reports that it is complete. invoke makes a fresh copy through create,
 * which stores the input in upstream, and then runs invokeSuspend. invokeSuspend resumes at the
 * value held in state: at 0 it checks the start of the input and begins the parse, at 1 it
 * receives the parse result, and at 2 it receives the result of finalizeImport. All the handlers
 * and finalizeImport are given the same constructor collaborators, so the same collections and
 * callbacks are shared between parsing and finalisation.
 */
package unnamed

import unnamed.vs0 as CoroutineContinuation
import okio.BufferedSource as BufferSource
import unnamed.GuideChannelStep as CoroutineTask
import unnamed.GuideImportSink as GuideMatchRepository
import unnamed.ImportFeed as FeedDetail
import unnamed.ImportProgress as ProgressAnimator
import unnamed.ImportRules as ParseParams
import unnamed.ParsedBytes as Logger2
import unnamed.XmltvParseResult as ParseResult

class CharsetSniffer(
	val config:GuideMatchRepository,
	val client:ByteCounter,
	val interceptors:ArrayList<Any?>,
	val headers:HashMap<Any?, Any?>,
	val cache:FeedDetail,
	val items:List<Any?>,
	val store:ProgressAnimator,
	val scheduler:ParseParams,
	val listener:ImportCounter,
	val onStart:ResultSlot,
	val onChunk:ResultSlot,
	val onEnd:ResultSlot,
	val gate:BooleanHolder,
	val routes:HashMap<Any?, Any?>,
	val timeoutMillis:Long,
	val queue:ArrayList<Any?>,
	val fallback:ImportCounter,
	val maxRetries:ResultSlot,
	val count:Int,
	continuation:CoroutineContinuation?,
):SuspendLambdaBase(2, continuation), BinaryFunction {
	/**
	 * Holds the input given to create until parsing starts, and is set back to null before the
	 * parse and before finalisation.
	 */
	var upstream:Any? = null
	/**
	 * Holds the reader opened at state 0 so that a parse resumed at state 1 can still close it.
	 */
	var source:ByteSource2? = null
	/**
	 * Resume point: 0 on first entry, 1 while the parse is suspended, 2 while finalisation is
	 * suspended; any other value is rejected.
	 */
	var state:Byte = 0
	
	override fun invoke(value:Any?, completion:Any?):Any? {
		val input = value as BufferSource
		return (create(completion as CoroutineContinuation, input) as CharsetSniffer).invokeSuspend(UnitValue.INSTANCE)
	}
	
	override fun create(completion:CoroutineContinuation, value:Any?):CoroutineContinuation {
		val lambda = CharsetSniffer(config, client, interceptors, headers, cache, items, store, scheduler, listener, onStart, onChunk, onEnd, gate, routes, timeoutMillis, queue, fallback, maxRetries, count, completion)
		lambda.upstream = value
		return lambda
	}
	
	public override fun invokeSuspend(resumed: kotlin.Result<Any?>):Any? { val result: Any? = if (state.toInt() == 1) resumed.getOrNull() else resumed.getOrThrow()
		val label = state
		val suspended = SuspendMarker.COROUTINE_SUSPENDED
		val reader:ByteSource2?
		var parsed:Any? = null
		var caughtError:Throwable? = null
		when(label.toInt()){
			0 -> {
				ResultChecks.throwOnFailure(result)
				val input = upstream as BufferSource
				// Bytes are read from the peeked view ub rather than from input, and input is what
				// the reader wraps below.
				val ub = input.peek()
				
				// Skip leading whitespace and BOM bytes; the document must then start with '<' or a UTF-16 BOM byte
				var i = 0
				var startFound = false
				// At most 1024 skippable bytes are examined, and startFound stays false if that
				// limit or the end of input comes first. Example: a space, a newline and then '<'
				// skips two bytes and accepts the input.
				while (i < 1024 && ub.request(1L)) {
					val b = ub.readByte().toInt() and 0xFF
					if (b == 0x09 || b == 0x0A || b == 0x0D || b == 0x20 || b == 0xBB || b == 0xBF || b == 0xEF) {
						i++
						continue
					}
					// Any other byte, such as plain text, ends the scan with startFound false.
					startFound = b == 0xFE || b == 0xFF || b == 0x3C
					break
				}
				if(!startFound){
					throw UnrecognizedFormatException()
				}
				
				reader = ByteSource2(PeekingSource(input, Logger2(client, 0)))
				try {
					val parser = XmltvParser.INSTANCE
					val channelHandler = CoroutineTask(config, interceptors, headers, null, 4)
					val jb = ChannelSyncCoroutine(config, interceptors, cache, items, store, scheduler, listener, onStart, onChunk, onEnd, gate, client, null)
					val mapHandler = MapHandler(routes, onStart, config, onEnd, timeoutMillis, onChunk)
					val queueHandler = QueueHandler(onChunk, queue, config, fallback, store, maxRetries, cache, count, null)
					// These fields are set before parse is called because a suspended parse
					// resumes at state 1, which reads source.
					upstream = null
					source = reader
					state = 1
					parsed = parser.parse(reader, channelHandler, jb, mapHandler, queueHandler, this)
					if(parsed === suspended){
						return suspended
					}
				} catch (throwable:Throwable){
					caughtError = throwable
				}
			}
			1 -> {
				reader = source
				try {
					ResultChecks.throwOnFailure(result)
					parsed = resumed.getOrThrow()
				} catch (throwable:Throwable){
					caughtError = throwable
				}
			}
			2 -> {
				ResultChecks.throwOnFailure(result)
				return UnitValue.INSTANCE
			}
			else -> {
				CoroutineErrors.illegalState("call to 'resume' before 'invoke' with coroutine")
				return null
			}
		}
		
		var parseResult:ParseResult? = null
		// A result of the wrong type is handled like a parse failure, so the reader is still
		// closed.
		if(caughtError == null){
			try {
				parseResult = parsed as ParseResult?
			} catch (throwable:Throwable){
				caughtError = throwable
			}
		}
		
		if(caughtError != null){
			if(reader != null){
				try {
					reader.close()
				} catch (closeThrowable:Throwable){
					// An error raised while closing is attached to the original error and does not
					// replace it.
					UiHelpers.addSuppressedSafely(caughtError, closeThrowable)
				}
			}
			throw caughtError
		}
		reader?.close()
		
		// An incomplete parse throws here, so finalizeImport only ever runs after a complete
		// parse.
		if(!parseResult!!.complete){
			throw BadStateException()
		}
		upstream = null
		source = null
		state = 2
		// state is set to 2 first so that a suspended finalizeImport resumes in the branch that
		// only checks for failure.
		if(ImportSteps.finalizeImport(queue, config, fallback, store, maxRetries, cache, count, this) === suspended){
			return suspended
		}
		return UnitValue.INSTANCE
	}
}

/** The lambda's own start hands its first value in as a success (the override takes kotlin.Result). */
private fun CharsetSniffer.invokeSuspend(value: Any?): Any? = invokeSuspend(kotlin.Result.success(value))
