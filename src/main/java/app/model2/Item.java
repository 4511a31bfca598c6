/*
 * Serializable item with an id, name and level from JSON; id and level are boxed Integers that
 * setters or a JSON null can leave as null.
 */
package app.model2;

import app.common.Nullables;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

/**
 * notice has no JSON binding; it is set only through setNotice.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public final class Item implements Serializable {

	@JsonProperty("id")
	private Integer id = 0;
	@JsonProperty("name")
	private String name = "";
	@JsonProperty("level")
	private Integer level = 0;
	private boolean notice;


	public final Integer getId() {
		// The boxed field may be null after setId(null), so the read goes through
		// Nullables.helper.intOrZero instead of returning the field.
		return Nullables.helper.intOrZero(this.id);
	}

	public final boolean isNotice() {
		return this.notice;
	}

	public final Integer getLevel() {
		// Same handling as getId, applied to level.
		return Nullables.helper.intOrZero(this.level);
	}

	public final String getName() {
		// name has no such guard, so a null from setName or the JSON reaches callers as null.
		return this.name;
	}

	public final void setId(Integer id) {
		this.id = id;
	}

	public final void setNotice(boolean notice) {
		this.notice = notice;
	}

	public final void setLevel(Integer level) {
		this.level = level;
	}

	public final void setName(String name) {
		this.name = name;
	}

	@Override
	public String toString() {
		return "Item{id=" + this.id + ", name='" + this.name + "', level='" + this.level + "', isNotice='" + this.notice + "}";
	}
}
