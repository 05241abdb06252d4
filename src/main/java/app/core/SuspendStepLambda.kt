/*
 * Runs one of twenty-one suspend bodies chosen by kind, each acting on the one captured target: it
 * collects or awaits flows, channels and results, runs spring or tween animations, waits before an
 * update check or a sign-in step, prefetches an image, releases a player session, or cuts selected
 * text to the clipboard. invoke always goes through create, which builds a new instance with the
 * same kind and target and then calls invokeSuspend on it. For most kinds, flag starts false and
 * is set to true just before the body's one suspending call, so a resumed call only checks the
 * result and returns. Kinds 12 and 14 instead carry flag over from the original instance and use
 * it as an on/off switch for a body that never suspends.
 */
package app.core

import android.view.View
import kotlin.coroutines.Continuation
import app.aether.ui.account.SignInActivity

/**
 * Merged suspend lambda: [kind] selects which body runs, [target] is the captured object
 * and [flag] doubles as the "already suspended once" marker for bodies that suspend.
 */
class SuspendStepLambda : SuspendLambdaBase, TwoArgFunction {
    /**
     * Values 0 to 19 each pick a body in invokeSuspend; create rebuilds any other value as 20,
     * which runs the one-argument function body.
     */
    @JvmField val kind: Byte
    /**
     * False on a new instance from the three-argument constructor; true once a body has reached
     * its suspending call, or the value that was captured, for kinds 12 and 14.
     */
    @JvmField var flag: Boolean = false
    /**
     * The object the selected body acts on; each body casts it to the type it expects.
     */
    @JvmField val target: Any?

    constructor(kind: Byte, completion: Continuation<Any?>?, target: Any?, flag: Boolean) : super(2, completion) {
        this.kind = kind
        this.flag = flag
        this.target = target
    }

    /**
     * Leaves flag false, so the body runs its starting branch on the first invokeSuspend.
     */
    constructor(target: Any?, completion: Continuation<Any?>?, kind: Byte) : super(2, completion) {
        this.kind = kind
        this.target = target
    }

    /**
     * Kinds 0 to 19 keep their number; any other kind becomes 20, so invokeSuspend runs the
     * function body.
     */
    override fun create(value: Any?, completion: Continuation<Any?>): Continuation<Any?> {
        val kind = this.kind
        val target = this.target
        when (kind.toInt()) {
            0 -> return SuspendStepLambda(target, completion, 0)
            1 -> return SuspendStepLambda(target, completion, 1)
            2 -> return SuspendStepLambda(target, completion, 2)
            3 -> return SuspendStepLambda(target, completion, 3)
            4 -> return SuspendStepLambda(target, completion, 4)
            5 -> return SuspendStepLambda(target, completion, 5)
            6 -> return SuspendStepLambda(target, completion, 6)
            7 -> return SuspendStepLambda(target, completion, 7)
            8 -> return SuspendStepLambda(target, completion, 8)
            9 -> return SuspendStepLambda(target, completion, 9)
            10 -> return SuspendStepLambda(target, completion, 10)
            11 -> return SuspendStepLambda(target, completion, 11)
            12 -> {
                val flag = this.flag
                return SuspendStepLambda(12, completion, target, flag)
            }
            13 -> return SuspendStepLambda(target, completion, 13)
            14 -> {
                val flag = this.flag
                return SuspendStepLambda(14, completion, target, flag)
            }
            15 -> return SuspendStepLambda(target, completion, 15)
            16 -> return SuspendStepLambda(target, completion, 16)
            17 -> return SuspendStepLambda(target, completion, 17)
            18 -> return SuspendStepLambda(target, completion, 18)
            19 -> return SuspendStepLambda(target, completion, 19)
            else -> return SuspendStepLambda(target, completion, 20)
        }
    }

    /**
     * Kinds 1 and 13 report the suspension marker whatever the body returns, kinds 12 and 14
     * report Unit, and every other kind returns the body's own result.
     */
    override fun invoke(arg: Any?, completion: Any?): Any? {
        val kind = this.kind
        val suspended = SuspendMarker.COROUTINE_SUSPENDED
        val unit = UnitValue.INSTANCE
        when (kind.toInt()) {
            1 -> {
                (create(arg, completion as Continuation<Any?>) as SuspendStepLambda).invokeSuspend(unit)
                return suspended
            }
            12 -> {
                (create(arg, completion as Continuation<Any?>) as SuspendStepLambda).invokeSuspend(unit)
                return unit
            }
            13 -> {
                (create(arg, completion as Continuation<Any?>) as SuspendStepLambda).invokeSuspend(unit)
                return suspended
            }
            14 -> {
                (create(arg, completion as Continuation<Any?>) as SuspendStepLambda).invokeSuspend(unit)
                return unit
            }
            else -> return (create(arg, completion as Continuation<Any?>) as SuspendStepLambda).invokeSuspend(unit)
        }
    }

    public override fun invokeSuspend(result: Any?): Any? {
        val kind = this.kind
        var unit: Any? = UnitValue.INSTANCE
        var suspended: Any? = SuspendMarker.COROUTINE_SUSPENDED
        val target = this.target
        // Set only by kind 19, when a non-empty selection is cut.
        var cutText: StyledText? = null
        when (kind.toInt()) {
            // Kind 0 collects CastManager.events through a StatsCollector that wraps a new holder
            // and a NotificationListener for the CastPlayer, and finishes with Unit once
            // collection ends.
            0 -> {
                val started = flag
                if (started) {
                    if (started) {
                        ResultChecks.throwOnFailure(result)
                    } else {
                        Errors.raise("call to 'resume' before 'invoke' with coroutine")
                        unit = null
                    }
                } else {
                    ResultChecks.throwOnFailure(result)
                    val events = CastManager.events
                    val listener = NotificationListener(target as CastPlayer, 2)
                    // flag is set before collect, so a resume goes to the first branch and only
                    // checks the result.
                    flag = true
                    val holder = FloatHolder2()
                    val outcome = events.collect(StatsCollector(holder, listener, 0), this)
                    // Any outcome other than the suspension marker is reported as Unit.
                    if ((if (outcome !== suspended) unit else outcome) === suspended) {
                        unit = suspended
                    }
                }
                return unit
            }
            // Kind 1 collects the lyrics flow into a NotificationListener for the bridge; if
            // collection ever returns, directly or on resume, Crash.fail is called.
            1 -> {
                val started = flag
                if (started) {
                    if (!started) {
                        Errors.raise("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    ResultChecks.throwOnFailure(result)
                } else {
                    ResultChecks.throwOnFailure(result)
                    val castLyricsBridge = target as CastLyricsBridge
                    val lyricsFlow = castLyricsBridge.scope.playerHolder.lyricsFlow
                    val listener = NotificationListener(castLyricsBridge, 3)
                    flag = true
                    if (lyricsFlow.flow.collect(listener, this) === suspended) {
                        return suspended
                    }
                }
                Crash.fail()
                return null
            }
            // Kind 2 waits on the channel and returns Unit when it does not suspend.
            2 -> {
                val started = flag
                if (started) {
                    if (started) {
                        ResultChecks.throwOnFailure(result)
                    } else {
                        Errors.raise("call to 'resume' before 'invoke' with coroutine")
                        unit = null
                    }
                } else {
                    ResultChecks.throwOnFailure(result)
                    val channel = target as Channel2
                    flag = true
                    if (channel.await(this) === suspended) {
                        unit = suspended
                    }
                }
                return unit
            }
            // Kind 3 joins the stage state stream with a Callback3 over three new holders and
            // returns the suspension marker whatever join returns; a resume returns Unit.
            3 -> {
                val started = flag
                if (started) {
                    if (started) {
                        ResultChecks.throwOnFailure(result)
                    } else {
                        Errors.raise("call to 'resume' before 'invoke' with coroutine")
                        unit = null
                    }
                } else {
                    ResultChecks.throwOnFailure(result)
                    val firstHolder = FloatHolder2()
                    val secondHolder = FloatHolder2()
                    val thirdHolder = FloatHolder2()
                    val castStageSync = target as CastStageSync
                    val stream = castStageSync.state.stream
                    val callback3 = Callback3(firstHolder, secondHolder, thirdHolder, castStageSync, 2)
                    flag = true
                    SharedStream.join(stream, callback3, this)
                    unit = suspended
                }
                return unit
            }
            // Kind 4 hands the FocusTrackingNode to CoreUtils.check with a null second argument
            // and waits for it.
            4 -> {
                val started = flag
                if (started) {
                    if (started) {
                        ResultChecks.throwOnFailure(result)
                    } else {
                        Errors.raise("call to 'resume' before 'invoke' with coroutine")
                        unit = null
                    }
                } else {
                    ResultChecks.throwOnFailure(result)
                    val task = target as FocusTrackingNode
                    flag = true
                    if (CoreUtils.check(task, null, this) === suspended) {
                        unit = suspended
                    }
                }
                return unit
            }
            // Kind 5 waits for the ResultCollector to finish collecting.
            5 -> {
                val started = flag
                if (started) {
                    if (started) {
                        ResultChecks.throwOnFailure(result)
                    } else {
                        Errors.raise("call to 'resume' before 'invoke' with coroutine")
                        unit = null
                    }
                } else {
                    ResultChecks.throwOnFailure(result)
                    val resultCollector = target as ResultCollector
                    flag = true
                    if (resultCollector.collect(this) === suspended) {
                        unit = suspended
                    }
                }
                return unit
            }
            // Kind 6 reads the first value of the data store and returns a value instead of Unit:
            // the snapshot's items, or MapConstants.DEFAULT when the snapshot is null.
            6 -> {
                val started = flag
                val outcome: Any?
                if (started) {
                    if (!started) {
                        Errors.raise("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    ResultChecks.throwOnFailure(result)
                    outcome = result
                } else {
                    ResultChecks.throwOnFailure(result)
                    val data = (target as AppContainer).storage.dataStore.data
                    flag = true
                    outcome = Equality.first(data, this)
                    if (outcome === suspended) {
                        return suspended
                    }
                }
                // The same mapping runs on the direct path and on the resume path, where result
                // holds the snapshot.
                val step = outcome as SettingsSnapshot?
                if (step != null) {
                    suspended = step.items()
                } else {
                    suspended = MapConstants.DEFAULT
                }
                return suspended
            }
            // Kind 7 animates the SpringBackHolder's value to 0 with a spring spec from
            // Easings.spring, and waits until the animation ends.
            7 -> {
                val started = flag
                if (started) {
                    if (started) {
                        ResultChecks.throwOnFailure(result)
                    } else {
                        Errors.raise("call to 'resume' before 'invoke' with coroutine")
                        unit = null
                    }
                } else {
                    ResultChecks.throwOnFailure(result)
                    val track = (target as SpringBackHolder).holder
                    val start: Float = 0.0f
                    val spec = Easings.spring(0.0f, 400.0f, 0.5f, 1)
                    flag = true
                    if (Loader.animate(track, start, spec, true, null, this, 8) === suspended) {
                        unit = suspended
                    }
                }
                return unit
            }
            // Kind 8 animates the DragOffset from its current value down to 0 with the default
            // spring; OffsetUpdater writes each frame back to the offset.
            8 -> {
                val offset = target as DragOffset
                val started = flag
                if (started) {
                    if (started) {
                        ResultChecks.throwOnFailure(result)
                    } else {
                        Errors.raise("call to 'resume' before 'invoke' with coroutine")
                        unit = null
                    }
                } else {
                    ResultChecks.throwOnFailure(result)
                    val current = offset.value()
                    val spec = ComponentContainer.defaultSpring()
                    val updater = OffsetUpdater(offset, 1)
                    flag = true
                    if (Loader.animateTo(current, 0.0f, spec, updater, this, 4) === suspended) {
                        unit = suspended
                    }
                }
                return unit
            }
            // Kind 9: flag is set before the delay, so a resume skips straight to the check.
            9 -> {
                val started = flag
                if (started) {
                    if (!started) {
                        Errors.raise("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    ResultChecks.throwOnFailure(result)
                } else {
                    ResultChecks.throwOnFailure(result)
                    flag = true
                    // Waits 6000 ms (6 s) before the update check. The check runs only after the
                    // wait, including on resume.
                    if (ChartStyle.delay(6000L, this) === suspended) {
                        return suspended
                    }
                }
                (target as UpdateManager).scheduleCheck(false)
                return unit
            }
            // Kind 10 turns a StateReader over the PlayerFactory into a flow and passes it with a
            // CloudBackupTask to ChartStyle.retry.
            10 -> {
                val playerFactory = target as PlayerFactory
                val started = flag
                if (started) {
                    if (started) {
                        ResultChecks.throwOnFailure(result)
                    } else {
                        Errors.raise("call to 'resume' before 'invoke' with coroutine")
                        unit = null
                    }
                } else {
                    ResultChecks.throwOnFailure(result)
                    val source = Flows.fromState(StateReader(playerFactory, 8))
                    val cloudBackupTask = CloudBackupTask(playerFactory, null, 4)
                    flag = true
                    if (ChartStyle.retry(source, cloudBackupTask, this) === suspended) {
                        unit = suspended
                    }
                }
                return unit
            }
            // Kind 11 returns the result of the ChannelTask block as it comes, not Unit.
            11 -> {
                val started = flag
                var outcome: Any?
                if (started) {
                    if (started) {
                        ResultChecks.throwOnFailure(result)
                        outcome = result
                    } else {
                        Errors.raise("call to 'resume' before 'invoke' with coroutine")
                        outcome = null
                    }
                } else {
                    ResultChecks.throwOnFailure(result)
                    val channel = (target as SuspendStepLambdaHolder).channel
                    flag = true
                    outcome = Launcher.awaitBlock(ChannelTask(channel, null, 13), this)
                    if (outcome === suspended) {
                        outcome = suspended
                    }
                }
                return outcome
            }
            // Kind 12 never suspends: it releases the PlayerSession only when the captured flag is
            // true.
            12 -> {
                ResultChecks.throwOnFailure(result)
                if (flag) {
                    PlayerSession.release(target as PlayerSession)
                }
                return unit
            }
            // Kind 13 collects the controller's state flow into a NotificationListener for the
            // ConnectionHolder; as with kind 1, collection returning leads to Crash.fail.
            13 -> {
                val started = flag
                if (started) {
                    if (!started) {
                        Errors.raise("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    ResultChecks.throwOnFailure(result)
                } else {
                    ResultChecks.throwOnFailure(result)
                    val tracker = target as ConnectionHolder
                    val stateFlow = (tracker.controller as PlayerController).stateFlow
                    val listener = NotificationListener(tracker, 10)
                    flag = true
                    if (stateFlow.flow.collect(listener, this) === suspended) {
                        return suspended
                    }
                }
                Crash.fail()
                return null
            }
            // Kind 14 never suspends: when the captured flag is true, it builds an
            // android.resource URI from the package name and a fixed resource path and prefetches
            // it with 1080 as the size argument.
            14 -> {
                ResultChecks.throwOnFailure(result)
                if (flag) {
                    val context = (target as View).context
                    val sb = StringBuilder("android.resource://")
                    sb.append(context.packageName)
                    sb.append("/2131230816")
                    ImageUtils.prefetch(1080, context, sb.toString())
                }
                return unit
            }
            // Kind 15 animates from the task's current progress, passed through
            // CoreUtils.clampFloat with 0.01, to 1.0 with a tween spec; ProgressUpdater applies
            // each frame.
            15 -> {
                val computeTask = target as ComputeTask
                val started = flag
                if (started) {
                    if (started) {
                        ResultChecks.throwOnFailure(result)
                    } else {
                        Errors.raise("call to 'resume' before 'invoke' with coroutine")
                        unit = null
                    }
                } else {
                    ResultChecks.throwOnFailure(result)
                    val animatable = CoreUtils.clampFloat(computeTask.progress.current(), 0.01f)
                    val end: Float = 1.0f
                    val spec = Easings.tween(900, 300, null, 4)
                    val updater = ProgressUpdater(computeTask, 4)
                    flag = true
                    if (Animatable2.animate(animatable, end, spec, null, updater, this, 4) === suspended) {
                        unit = suspended
                    }
                }
                return unit
            }
            // Kind 16 returns at once, without waiting, when the activity is not connected;
            // otherwise it waits 350 ms and then wipes with a SignInAction.
            16 -> {
                val signInActivity = target as SignInActivity
                val started = flag
                if (started) {
                    if (!started) {
                        Errors.raise("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    ResultChecks.throwOnFailure(result)
                } else {
                    ResultChecks.throwOnFailure(result)
                    if (!signInActivity.connected) {
                        return unit
                    }
                    // flag is set only on the connected path, so only that path can resume into
                    // the wipe.
                    flag = true
                    if (ChartStyle.delay(350L, this) === suspended) {
                        return suspended
                    }
                }
                signInActivity.wipe(SignInAction(signInActivity, 8))
                return unit
            }
            // Kind 17 returns the awaited PendingResult value itself, or the suspension marker.
            17 -> {
                val started = flag
                var outcome: Any?
                if (started) {
                    if (started) {
                        ResultChecks.throwOnFailure(result)
                        outcome = result
                    } else {
                        Errors.raise("call to 'resume' before 'invoke' with coroutine")
                        outcome = null
                    }
                } else {
                    ResultChecks.throwOnFailure(result)
                    val pendingResult = target as PendingResult
                    flag = true
                    outcome = pendingResult.await(this)
                    if (outcome === suspended) {
                        outcome = suspended
                    }
                }
                return outcome
            }
            // Kind 18 waits for a DeferredBlock over the fetch and reports any outcome that does
            // not suspend as Unit.
            18 -> {
                val started = flag
                if (started) {
                    if (started) {
                        ResultChecks.throwOnFailure(result)
                    } else {
                        Errors.raise("call to 'resume' before 'invoke' with coroutine")
                        unit = null
                    }
                } else {
                    ResultChecks.throwOnFailure(result)
                    val deferredFetch = target as DeferredFetch
                    flag = true
                    val outcome = Launcher.awaitBlock(DeferredBlock(deferredFetch, null, 2), this)
                    if ((if (outcome !== suspended) unit else outcome) === suspended) {
                        unit = suspended
                    }
                }
                return unit
            }
            // Kind 19 never suspends: it removes the selected text from an editable field and puts
            // it on the clipboard.
            19 -> {
                val controller = target as TextSelectionController
                val started = flag
                if (started) {
                    if (started) {
                        ResultChecks.throwOnFailure(result)
                    } else {
                        Errors.raise("call to 'resume' before 'invoke' with coroutine")
                        unit = null
                    }
                } else {
                    ResultChecks.throwOnFailure(result)
                    // Cut: drop the selected text from the field and keep it for the clipboard.
                    if (!TextRanges.isCollapsed(controller.fieldValue().selection) && controller.editable()) {
                        cutText = TextSlices.selectedText(controller.fieldValue())
                        val before = TextSlices.textBefore(controller.fieldValue(), controller.fieldValue().content.text.length)
                        val after = TextSlices.textAfter(controller.fieldValue(), controller.fieldValue().content.text.length)
                        val builder = StyledTextBuilder(before)
                        builder.append(after)
                        val remaining = builder.build()
                        val start = before.text.length
                        // The caret collapses where the cut text began: a selection from 3 to 7
                        // leaves the caret at 3.
                        val value = TextSelectionController.createValue(remaining, RangeFactory.range(start, start))
                        controller.onValueChange.invoke(value)
                        // The selection handles are hidden and the text state is marked changed
                        // after the new value is sent.
                        controller.setHandleState(HandleState.None)
                        controller.textState.changed = true
                    }
                    // Without a clipboard the text is still removed from the field; it just is not
                    // copied anywhere.
                    if (cutText != null) {
                        val clipboard = controller.clipboard
                        if (clipboard != null) {
                            val entry = ChartStyle.toClipEntry(cutText)
                            flag = true
                            (clipboard as AndroidClipboard).host.manager().setPrimaryClip(entry.clipData)
                            if (unit === suspended) {
                                unit = suspended
                            }
                        }
                    }
                }
                return unit
            }
            else -> {
                // Kind 20 and every kind outside 0 to 19 call the captured one-argument function
                // with this instance as its continuation.
                val started = flag
                if (started) {
                    if (started) {
                        ResultChecks.throwOnFailure(result)
                    } else {
                        Errors.raise("call to 'resume' before 'invoke' with coroutine")
                        unit = null
                    }
                } else {
                    ResultChecks.throwOnFailure(result)
                    val composeFunction = target as Function1<Any?, Any?>
                    flag = true
                    // The function's result is reduced to Unit unless it is the suspension
                    // marker.
                    if (composeFunction.invoke(this) === suspended) {
                        unit = suspended
                    }
                }
                return unit
            }
        }
    }
}
