/*
 * Holds one invoice document header as eight public String fields, each with a getter and setter.
 * Dates and the three totals are kept as text exactly as supplied, and nothing here parses them or
 * relates them to one another. Each setter saves the previous value, assigns the new one and
 * passes the property name with both values to the inherited firePropertyChange. The constructors
 * and writes to the public fields bypass that call.
 */
package org.draralio.rcp.visualizador.model;

public class DocumentosFacturas extends ModelBindings {
	/**
	 * Both dates are plain strings, so their format is whatever the caller supplies; no conversion
	 * or validation happens in this class.
	 */
	public String dataDocumento;
	public String dataSistema;
	public String tipoDocumento;
	public String numeroDocumento;
	public String numeroCliente;
	/**
	 * The totals are strings, so any sum or comparison needs the caller to parse them first.
	 */
	public String totalIva;
	public String totalLiquido;
	public String totalDocumento;

	public DocumentosFacturas() {
	}

	/**
	 * Takes eight Strings in a fixed order: two dates, type, document number, customer number,
	 * then the VAT, net and document totals. Swapped arguments compile without error, and the
	 * fields are set directly without firePropertyChange.
	 */
	public DocumentosFacturas(String dataDocumento, String dataSistema, String tipoDocumento, String numeroDocumento, String numeroCliente, String totalIva, String totalLiquido, String totalDocumento) {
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
		// The old value is taken before assignment so the change call can report the transition
		// from it to the new value.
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
		// The name string must stay equal to the field name, since it identifies which property
		// changed.
		firePropertyChange("totalDocumento", oldValue, totalDocumento);
	}
}
