/*
 * Routes decoded reader objects to live push connections that ConnectionLookup finds by the
 * reader's connection id. Most methods look up the connection and make one call on it, or on its
 * channels, store, session or acknowledger. The ?. chains turn a missing connection or part into a
 * silent no-op. Every numbered dispatchReader method picks one event from a MessageReader and
 * passes it to deliverEvent, which chooses between the connection and a named channel.
 * sendNotification is the exception: it assembles attachments and hands them to
 * ConnectionLookup.initialize instead of looking anything up.
 */
package app.push

import app.push.params.ParamsMap
import app.push.reader.AckReader
import app.push.reader.CancelReader
import app.push.reader.ForwardReader
import app.push.reader.MessageReader
import app.push.reader.NotificationReader
import app.push.reader.RemoveReader
import app.push.reader.SessionQueryReader
import app.push.reader.TaggedMessageReader
import app.push.reader.UpdateReader
import app.push.util.ListUtils
import android.content.Context
import app.push.connection.ConnectionLookup
import app.push.attachment.Attachment
import app.push.event.EventPayload
import app.push.payload.ListPayload
import app.push.config.AttachmentFactory

/**
 * Holds no fields, so no state is shared between calls here; anything a lookup returns comes from
 * ConnectionLookup.
 */
object MessageRouter {

    /**
     * Each dispatchReaderNN reads the event accessor with the same number and routes it through
     * deliverEvent. For example, dispatchReader07 sends event07() either to the connection or to
     * the reader's named channel.
     */
    fun dispatchReader01(messageReader: MessageReader) = deliverEvent(messageReader.event01(), messageReader)

    fun dispatchReader02(messageReader: MessageReader) = deliverEvent(messageReader.event02(), messageReader)

    fun dispatchReader03(messageReader: MessageReader) = deliverEvent(messageReader.event03(), messageReader)

    fun dispatchReader04(messageReader: MessageReader) = deliverEvent(messageReader.event04(), messageReader)

    fun dispatchReader05(messageReader: MessageReader) = deliverEvent(messageReader.event05(), messageReader)

    fun dispatchReader06(messageReader: MessageReader) = deliverEvent(messageReader.event06(), messageReader)

    fun dispatchReader07(messageReader: MessageReader) = deliverEvent(messageReader.event07(), messageReader)

    fun dispatchReader08(messageReader: MessageReader) = deliverEvent(messageReader.event08(), messageReader)

    fun dispatchReader09(messageReader: MessageReader) = deliverEvent(messageReader.event09(), messageReader)

    fun dispatchReader10(messageReader: MessageReader) = deliverEvent(messageReader.event10(), messageReader)

    fun dispatchReader11(messageReader: MessageReader) = deliverEvent(messageReader.event11(), messageReader)

    fun dispatchReader12(messageReader: MessageReader) = deliverEvent(messageReader.event12(), messageReader)

    /**
     * Named eventReader rather than messageReader, but behaves exactly like its neighbours.
     */
    fun dispatchReader13(eventReader: MessageReader) = deliverEvent(eventReader.event13(), eventReader)

    fun dispatchReader14(eventReader: MessageReader) = deliverEvent(eventReader.event14(), eventReader)

    fun dispatchReader15(eventReader: MessageReader) = deliverEvent(eventReader.event15(), eventReader)

    fun dispatchReader16(eventReader: MessageReader) = deliverEvent(eventReader.event16(), eventReader)

    fun dispatchReader17(eventReader: MessageReader) = deliverEvent(eventReader.event17(), eventReader)

    fun dispatchReader18(eventReader: MessageReader) = deliverEvent(eventReader.event18(), eventReader)

    fun dispatchReader19(messageReader: MessageReader) = deliverEvent(messageReader.event19(), messageReader)

    fun deliverTagged(messageReader: TaggedMessageReader) {
        // Mirrors the channel branch of deliverEvent without an event payload. There is no
        // connection fallback, so an unresolved channel name means nothing is delivered.
        val connection = ConnectionLookup.find(messageReader.connectionId())
        val channelManager = connection?.channels()
        val channel = channelManager?.get(messageReader.channelName())
        if (channel != null) {
            // details, attributes and extras are each converted with toModel only when present; an
            // absent one is passed as null.
            channel.deliver(
                messageReader.details()?.toModel(),
                messageReader.attributes()?.toModel(),
                messageReader.extras()?.toModel()
            )
        }
    }

    fun forwardMessage(messageReader: ForwardReader) {
        val connection = ConnectionLookup.find(messageReader.connectionId())
        val extractedMap = messageReader.params()
        // When the reader has no params, null reaches ListUtils.orEmpty instead of a ParamsMap
        // entry list.
        val params = if (extractedMap != null) ParamsMap(extractedMap).entries() else null
        val converted = ListUtils.orEmpty(params)
        // The conversion above runs even if the connection is missing. Here, key() and the
        // ListPayload are evaluated only when both connection and store exist, because a ?. call
        // skips its arguments on null.
        connection?.store()?.put(
            messageReader.key(),
            ListPayload(converted)
        )
    }

    fun sendNotification(messageReader: NotificationReader, context: Context) {
        // The list always gets a content slot first, then up to four extras in fixed order. At
        // most five attachments result.
        val attachments = ArrayList<Attachment>()
        val session = messageReader.settings().session()

        val contentAttachment = messageReader.contentAttachment()
        // Without a content attachment, a default is made from AttachmentFactory with null, so the
        // first slot is never empty.
        if (contentAttachment == null) {
            attachments.add(AttachmentFactory.create(null, context))
        } else {
            attachments.add(contentAttachment.build(context))
        }

        // Null extras are skipped rather than kept as gaps, so positions shift. With only the
        // second and fourth extras present, the array is [content, second, fourth], three long.
        val firstExtra = messageReader.firstExtra()
        if (firstExtra != null) {
            attachments.add(firstExtra.build())
        }

        val secondExtra = messageReader.secondExtra()
        if (secondExtra != null) {
            attachments.add(secondExtra.build())
        }

        val thirdExtra = messageReader.thirdExtra()
        if (thirdExtra != null) {
            attachments.add(thirdExtra.build())
        }

        val fourthExtra = messageReader.fourthExtra()
        if (fourthExtra != null) {
            attachments.add(fourthExtra.build())
        }

        val channelName = messageReader.channelName()
        // The spread operator passes the collected attachments as the vararg of initialize, in the
        // order they were added.
        ConnectionLookup.initialize(context, channelName, session, *attachments.toTypedArray())
    }

    fun cancelSubscription(messageReader: CancelReader) {
        val connection = ConnectionLookup.find(messageReader.connectionId())
        // Does nothing if the connection or its channel manager is missing.
        connection?.channels()?.cancel(messageReader.subscription())
    }

    /**
     * Returns null when either the connection or its session is absent. The three session getters
     * each repeat the lookup, so reading id, number and token costs three lookups.
     */
    fun getSessionId(messageReader: SessionQueryReader): String? {
        val connection = ConnectionLookup.find(messageReader.connectionId())
        return connection?.getSession()?.id()
    }

    fun getSessionNumber(messageReader: SessionQueryReader): Int? {
        val connection = ConnectionLookup.find(messageReader.connectionId())
        return connection?.getSession()?.number()
    }

    fun getSessionToken(messageReader: SessionQueryReader): String? {
        val connection = ConnectionLookup.find(messageReader.connectionId())
        return connection?.getSession()?.token()
    }

    fun removeEntry(messageReader: RemoveReader) {
        val connection = ConnectionLookup.find(messageReader.connectionId())
        // Removes by key from the same store that forwardMessage writes to; a missing connection
        // or store makes this a no-op.
        connection?.store()?.remove(messageReader.key())
    }

    fun acknowledgeMessage(messageReader: AckReader) {
        val connection = ConnectionLookup.find(messageReader.connectionId())
        // The message is read from the reader only if an acknowledger exists.
        connection?.acknowledger()?.acknowledge(messageReader.message())
    }

    fun updateSubscription(messageReader: UpdateReader) {
        val connection = ConnectionLookup.find(messageReader.connectionId())
        // toModel on the subscription runs only when the connection and channel manager both
        // exist.
        connection?.channels()?.update(messageReader.subscription().toModel())
    }

    fun dispatchReader20(eventReader: MessageReader) = deliverEvent(eventReader.event20(), eventReader)

    fun dispatchReader21(eventReader: MessageReader) = deliverEvent(eventReader.event21(), eventReader)

    // Without a channel name the event goes to the connection itself.
    fun deliverEvent(eventPayload: EventPayload, messageReader: MessageReader) {
        // The caller has already built eventPayload, so it is computed even when nothing ends up
        // receiving it.
        val connection = ConnectionLookup.find(messageReader.connectionId())
        val channelName = messageReader.channelName()
        if (channelName == null) {
            connection?.dispatchEvent(eventPayload)
        } else {
            val channelManager = connection?.channels()
            // A named channel that cannot be found drops the event; it does not fall back to the
            // connection.
            val channel = channelManager?.get(channelName)
            if (channel != null) {
                // Unlike the connection branch, the channel also receives the reader's details,
                // attributes and extras, each converted only if non-null.
                channel.deliverEvent(
                    eventPayload,
                    messageReader.details()?.toModel(),
                    messageReader.attributes()?.toModel(),
                    messageReader.extras()?.toModel()
                )
            }
        }
    }

    /**
     * Same one-line pattern; a new event needs an accessor on MessageReader and a matching method
     * here.
     */
    fun dispatchReader22(eventReader: MessageReader) = deliverEvent(eventReader.event22(), eventReader)

    fun dispatchReader23(messageReader: MessageReader) = deliverEvent(messageReader.event23(), messageReader)

    fun dispatchReader24(messageReader: MessageReader) = deliverEvent(messageReader.event24(), messageReader)

    fun dispatchReader25(messageReader: MessageReader) = deliverEvent(messageReader.event25(), messageReader)

    fun dispatchReader26(messageReader: MessageReader) = deliverEvent(messageReader.event26(), messageReader)

    fun dispatchReader27(messageReader: MessageReader) = deliverEvent(messageReader.event27(), messageReader)

    fun dispatchReader28(messageReader: MessageReader) = deliverEvent(messageReader.event28(), messageReader)

    fun dispatchReader29(messageReader: MessageReader) = deliverEvent(messageReader.event29(), messageReader)

    fun dispatchReader30(messageReader: MessageReader) = deliverEvent(messageReader.event30(), messageReader)

    fun dispatchReader31(messageReader: MessageReader) = deliverEvent(messageReader.event31(), messageReader)

    fun dispatchReader32(messageReader: MessageReader) = deliverEvent(messageReader.event32(), messageReader)

    fun dispatchReader33(messageReader: MessageReader) = deliverEvent(messageReader.event33(), messageReader)

    fun dispatchReader34(messageReader: MessageReader) = deliverEvent(messageReader.event34(), messageReader)

    /**
     * Last of the numbered dispatchers; dispatchReader01 to dispatchReader35 each read their own
     * numbered event.
     */
    fun dispatchReader35(messageReader: MessageReader) = deliverEvent(messageReader.event35(), messageReader)
}
