/*
 * Gson model holding a Configuration under "configuration" and a Content under "content"; each is
 * null when its key is absent from the JSON.
 */
package ro.privavel.mydigi.gson.config;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Application {

	@SerializedName("configuration")
	@Expose
	private Configuration configuration;
	@SerializedName("content")
	@Expose
	private Content content;

	public Configuration getConfiguration() {
		return configuration;
	}

	public void setConfiguration(Configuration configuration) {
		this.configuration = configuration;
	}

	public Content getContent() {
		return content;
	}

	public void setContent(Content content) {
		this.content = content;
	}

}
