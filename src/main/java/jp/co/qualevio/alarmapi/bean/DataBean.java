/*
 * Holds a record as one Object array whose size the subclass passes in; each accessor reads or
 * writes the slot at the given index.
 */
package jp.co.qualevio.alarmapi.bean;

import java.util.List;
import java.util.Map;

public class DataBean {
	private Object[] list = null;
	public DataBean(int size) {
		this.list = new Object[size];
	}
	public String getData(int idx) {
		if (list[idx] == null) {
			return null;
		}
		// Returns toString of any stored object, so a List or Map slot comes back as text.
		return list[idx].toString();
	}
	public void setData(int idx, String value) {
		list[idx] = value;
	}
	public List getList(int idx) {
		return (List) list[idx];
	}
	public void setMap(int idx, Map value) {
		list[idx] = value;
	}
	public Map getMap(int idx) {
		return (Map) list[idx];
	}
	public void setList(int idx, List value) {
		list[idx] = value;
	}
	public Object getDataClass(int idx) {
		return list[idx];
	}
	public void setDataClass(int idx, Object value) {
		list[idx] = value;
	}
	public void clear() {
		// Afterwards any accessor throws NullPointerException.
		list=null;
	}

}
