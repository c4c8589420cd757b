/*
 * Converts chat time slots between a ChatTimeSlots object and a JSON array of single-key objects,
 * each mapping a day name to an object holding two integers, for example
 * [{"monday":{"from":9,"to":17}}]. read walks that array, builds a ChatTimeSlot per element and
 * stores it through the setter for the matching day. write emits the same shape from the seven day
 * getters in Monday to Sunday order and leaves out days that are null. A JSON null maps to a null
 * ChatTimeSlots in both directions.
 */
package com.melrerex.API.models.TypeAdapters;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.melrerex.API.models.ChatTimeSlot;
import com.melrerex.API.models.ChatTimeSlots;

import java.io.IOException;

/**
 * TypeAdapter for parsing chat timeslots response.
 */
public class ChatTimeSlotsTypeAdapter extends TypeAdapter<ChatTimeSlots> {

    /**
     * Writes one single-key object whose key is the slot's own name, so the key comes from getName
     * and not from the day getter that supplied the slot.
     */
    private void writeChatTimeSlot(JsonWriter writer, ChatTimeSlot timeSlot) throws IOException {
        if (timeSlot == null) {
            return;
        }

        writer.beginObject();
        writer.name(timeSlot.getName());
        writer.beginObject();
        writer.name("from").value(timeSlot.getFrom());
        writer.name("to").value(timeSlot.getTo());
        writer.endObject();
        writer.endObject();
    }

    @Override
    public ChatTimeSlots read(JsonReader jsonReader) throws IOException {

        if (jsonReader.peek() == JsonToken.NULL) {
            jsonReader.nextNull();
            return null;
        }

        ChatTimeSlots chatTimeSlots = new ChatTimeSlots();
        // get the opening array bracket
        jsonReader.beginArray();

        // An empty array skips this block and yields a ChatTimeSlots with no days set.
        if (jsonReader.peek() == JsonToken.BEGIN_OBJECT) {
            jsonReader.beginObject();

            while (jsonReader.peek() == JsonToken.NAME) { // for each timeslot

                ChatTimeSlot chatTimeSlot = new ChatTimeSlot();

                String name = jsonReader.nextName();
                chatTimeSlot.setName(name);

                jsonReader.beginObject();
                // skipValue on a name token consumes only the key, so the two reads take the first
                // and second values by position: the inner object must list from before to,
                // whatever its keys are called.
                jsonReader.skipValue();
                chatTimeSlot.setFrom(jsonReader.nextInt());
                jsonReader.skipValue();
                chatTimeSlot.setTo(jsonReader.nextInt());
                jsonReader.endObject();

                // A name other than the seven lowercase day names is still parsed, but its slot is
                // dropped.
                if (name.equals("monday"))
                    chatTimeSlots.setMonday(chatTimeSlot);
                else if (name.equals("tuesday"))
                    chatTimeSlots.setTuesday(chatTimeSlot);
                else if (name.equals("wednesday"))
                    chatTimeSlots.setWednesday(chatTimeSlot);
                else if (name.equals("thursday"))
                    chatTimeSlots.setThursday(chatTimeSlot);
                else if (name.equals("friday"))
                    chatTimeSlots.setFriday(chatTimeSlot);
                else if (name.equals("saturday"))
                    chatTimeSlots.setSaturday(chatTimeSlot);
                else if (name.equals("sunday"))
                    chatTimeSlots.setSunday(chatTimeSlot);

                // Closes the single-key wrapper, so each array element may hold exactly one day; a
                // second key in the same object makes this call throw.
                jsonReader.endObject();

                // Opens the next element so the loop's NAME check sees its day key; at the end of
                // the array the peek is END_ARRAY and the loop ends.
                if (jsonReader.peek() == JsonToken.BEGIN_OBJECT)
                    jsonReader.beginObject();
            }
        }
        // True only when an element object was opened with no day key in it, as in [{}]; it must
        // be closed before the array can be.
        if (jsonReader.peek() == JsonToken.END_OBJECT)
            jsonReader.endObject();
        jsonReader.endArray();

        return chatTimeSlots;
    }

    @Override
    public void write(JsonWriter jsonWriter, ChatTimeSlots chatTimeSlots) throws IOException {

        if (chatTimeSlots == null) {
            jsonWriter.nullValue();

            return;
        }

        jsonWriter.beginArray();
        writeChatTimeSlot(jsonWriter, chatTimeSlots.getMonday());
        writeChatTimeSlot(jsonWriter, chatTimeSlots.getTuesday());
        writeChatTimeSlot(jsonWriter, chatTimeSlots.getWednesday());
        writeChatTimeSlot(jsonWriter, chatTimeSlots.getThursday());
        writeChatTimeSlot(jsonWriter, chatTimeSlots.getFriday());
        writeChatTimeSlot(jsonWriter, chatTimeSlots.getSaturday());
        writeChatTimeSlot(jsonWriter, chatTimeSlots.getSunday());
        jsonWriter.endArray();
    }
}
