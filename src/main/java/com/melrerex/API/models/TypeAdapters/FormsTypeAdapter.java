/*
 * Gson adapter that only reads. It flattens a two-level JSON object into one list of Form entries.
 * Each outer name and inner name pair becomes a header Form, followed by one item Form for each
 * numeric key under it. Each item points back to its header's id.
 */
package com.melrerex.API.models.TypeAdapters;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.melrerex.API.models.Form;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class FormsTypeAdapter extends TypeAdapter<List<Form>> {
	@Override
	public void write(JsonWriter out, List<Form> value) throws IOException {
		// Writes are ignored
	}

	@Override
	public List<Form> read(JsonReader in) throws IOException {
		if (in.peek() == JsonToken.NULL) {
			in.nextNull();
			return null;
		}

		List<Form> forms = new ArrayList<>();
		// Any JSON value other than an object or null yields an empty list.
		if (in.peek() != JsonToken.BEGIN_OBJECT) {
			return forms;
		}

		in.beginObject();
		int fieldId = 0;
		String supername;
		String subName;
		while (in.peek() == JsonToken.NAME) {
			supername = in.nextName();
			if (in.peek() == JsonToken.BEGIN_OBJECT) {
				in.beginObject();
				while (in.peek() == JsonToken.NAME) {
					subName = in.nextName();
					// Header ids count down from -1 and go across all groups. For example,
					// {"A":{"x":{"5":"Five"},"y":{}}} yields (0,"A - x",-1), (1,"Five",5,-1) and
					// (0,"A - y",-2).
					fieldId--;
					forms.add(new Form(
							0,
							String.format("%s - %s", supername, subName),
							fieldId));
					if (in.peek() == JsonToken.BEGIN_OBJECT) {
						in.beginObject();
						while (in.peek() == JsonToken.NAME) {
							// Item keys must be integer strings. Otherwise Integer.parseInt throws
							// NumberFormatException, and the whole read fails.
							int fieldItemKey = Integer.parseInt(in.nextName());
							String fieldItemValue = in.nextString();
							forms.add(new Form(
									1,
									fieldItemValue,
									fieldItemKey,
									fieldId));
						}
						in.endObject();
					} else {
						in.skipValue();
					}
				}
				in.endObject();
			} else {
				in.skipValue();
			}
		}
		in.endObject();

		return forms;
	}
}
