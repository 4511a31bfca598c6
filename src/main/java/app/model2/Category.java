/*
 * Category with an id and name read from JSON, plus a selected flag that has no JSON name and is
 * flipped in memory by toggleSelected.
 */
package app.model2;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

@JsonIgnoreProperties(ignoreUnknown = true)
public class Category {
	@JsonProperty("id")                      private int id;
	@JsonProperty("name")                    private String name;
	private boolean selected;

	// Constructors
	private Category() {
		id = -1;
		name = "";
		selected = false;
	}

	public int getId() {
		return id;
	}

	public String getName() {
		return name;
	}

	public boolean isSelected() {
		return selected;
	}

	public void toggleSelected() {
		selected = ! selected;
	}

	@Override
	public String toString() {
		return "Category{" +
			"id=" + id +
			", name='" + name + '\'' +
			", selected=" + selected +
			'}';
	}
}
