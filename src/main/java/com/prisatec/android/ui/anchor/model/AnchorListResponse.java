/*
 * Serializable holder for the list of nations under result, each with a name, a numeric id and an
 * icon URL; the icon URL has no getter.
 */
package com.prisatec.android.ui.anchor.model;

import java.io.Serializable;
import java.util.List;

public class AnchorListResponse implements Serializable {

	private List<NationInfo> result;

	public List<NationInfo> getResult() {
		return result;
	}

	public static class NationInfo implements Serializable{

		/**
		 * 国家名称
		 */
		private String nationName;

		private int id;

		/**
		 * 国家图标
		 */
		private String nationIconUrl;

		public String getNationName() {
			return nationName;
		}

		public int getId() {
			return id;
		}
	}
}
