/*
 * Holds one stock document header with the same eight String fields, getters and setters as
 * DocumentosFacturas, but as a separate type. Dates and totals are stored as plain text with no
 * parsing or cross-checking. Each setter records the old value, assigns the new one and passes the
 * name and both values to firePropertyChange inherited from ModelBindings. The constructors and
 * direct field writes do not make that call.
 */
package org.draralio.rcp.visualizador.model;

public class DocumentosStocks extends ModelBindings {
	public String dataDocumento;
	public String dataSistema;
	public String tipoDocumento;
	public String numeroDocumento;
	/**
	 * Keeps the name numeroCliente and the property string "numeroCliente"; a rename must update
	 * the field, its accessors and that string together.
	 */
	public String numeroCliente;
	public String totalIva;
	public String totalLiquido;
	/**
	 * Like the other two totals, this is stored as text, so callers must parse it before any
	 * arithmetic.
	 */
	public String totalDocumento;

	public DocumentosStocks() {
	}

	/**
	 * Parameter order is two dates, type, document number, customer number, then the VAT, net and
	 * document totals. All are Strings, so a misordered call compiles, and no change notification
	 * is sent.
	 */
	public DocumentosStocks(String dataDocumento, String dataSistema, String tipoDocumento, String numeroDocumento, String numeroCliente, String totalIva, String totalLiquido, String totalDocumento) {
		this.dataDocumento = dataDocumento;
		this.dataSistema = dataSistema;
		this.tipoDocumento = tipoDocumento;
		this.numeroDocumento = numeroDocumento;
		this.numeroCliente = numeroCliente;
		this.totalIva = totalIva;
		this.totalLiquido = totalLiquido;
		this.totalDocumento = totalDocumento;
	}

	public String getDataDocumento() {
		return dataDocumento;
	}

	public String getDataSistema() {
		return dataSistema;
	}

	public String getTipoDocumento() {
		return tipoDocumento;
	}

	public String getNumeroDocumento() {
		return numeroDocumento;
	}

	public String getNumeroCliente() {
		return numeroCliente;
	}

	public String getTotalIva() {
		return totalIva;
	}

	public String getTotalLiquido() {
		return totalLiquido;
	}

	public String getTotalDocumento() {
		return totalDocumento;
	}

	public void setDataDocumento(String dataDocumento) {
		// Capturing the old value before overwriting is required; otherwise firePropertyChange
		// would see the new value as both old and new.
		String oldValue = this.dataDocumento;
		this.dataDocumento = dataDocumento;
		firePropertyChange("dataDocumento", oldValue, dataDocumento);
	}

	public void setDataSistema(String dataSistema) {
		String oldValue = this.dataSistema;
		this.dataSistema = dataSistema;
		firePropertyChange("dataSistema", oldValue, dataSistema);
	}

	public void setTipoDocumento(String tipoDocumento) {
		String oldValue = this.tipoDocumento;
		this.tipoDocumento = tipoDocumento;
		firePropertyChange("tipoDocumento", oldValue, tipoDocumento);
	}

	public void setNumeroDocumento(String numeroDocumento) {
		String oldValue = this.numeroDocumento;
		this.numeroDocumento = numeroDocumento;
		firePropertyChange("numeroDocumento", oldValue, numeroDocumento);
	}

	public void setNumeroCliente(String numeroCliente) {
		String oldValue = this.numeroCliente;
		this.numeroCliente = numeroCliente;
		firePropertyChange("numeroCliente", oldValue, numeroCliente);
	}

	public void setTotalIva(String totalIva) {
		String oldValue = this.totalIva;
		this.totalIva = totalIva;
		firePropertyChange("totalIva", oldValue, totalIva);
	}

	public void setTotalLiquido(String totalLiquido) {
		String oldValue = this.totalLiquido;
		this.totalLiquido = totalLiquido;
		firePropertyChange("totalLiquido", oldValue, totalLiquido);
	}

	public void setTotalDocumento(String totalDocumento) {
		String oldValue = this.totalDocumento;
		this.totalDocumento = totalDocumento;
		firePropertyChange("totalDocumento", oldValue, totalDocumento);
	}
}
