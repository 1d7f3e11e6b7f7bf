/*
 * Holds one VAT rate entry as five public String fields (rate, description, code, region, type)
 * with getters and setters. The rate is text, so nothing here parses or uses it in calculation.
 * Setters keep the old value, assign the new one and pass the name with both values to the
 * inherited firePropertyChange; constructors and direct field writes skip that call.
 */
package org.draralio.rcp.visualizador.model;

public class TaxasIVA extends ModelBindings {
	/**
	 * Stored as given, so its number format and any percent sign are up to the caller.
	 */
	public String taxa;
	public String descricao;
	public String codigo;
	public String regiao;
	public String tipo;

	public TaxasIVA() {
	}

	/**
	 * The rate comes first and the code third; all are Strings, so swapping arguments compiles
	 * silently. No notification is sent.
	 */
	public TaxasIVA(String taxa, String descricao, String codigo, String regiao, String tipo) {
		this.taxa = taxa;
		this.descricao = descricao;
		this.codigo = codigo;
		this.regiao = regiao;
		this.tipo = tipo;
	}

	public String getTaxa() {
		return taxa;
	}

	public String getDescricao() {
		return descricao;
	}

	public String getCodigo() {
		return codigo;
	}

	public String getRegiao() {
		return regiao;
	}

	public String getTipo() {
		return tipo;
	}

	public void setTaxa(String taxa) {
		// The old value is taken before assignment so the change call receives both the prior and
		// the new rate.
		String oldValue = this.taxa;
		this.taxa = taxa;
		firePropertyChange("taxa", oldValue, taxa);
	}

	public void setDescricao(String descricao) {
		String oldValue = this.descricao;
		this.descricao = descricao;
		firePropertyChange("descricao", oldValue, descricao);
	}

	public void setCodigo(String codigo) {
		String oldValue = this.codigo;
		this.codigo = codigo;
		firePropertyChange("codigo", oldValue, codigo);
	}

	public void setRegiao(String regiao) {
		String oldValue = this.regiao;
		this.regiao = regiao;
		firePropertyChange("regiao", oldValue, regiao);
	}

	public void setTipo(String tipo) {
		String oldValue = this.tipo;
		this.tipo = tipo;
		firePropertyChange("tipo", oldValue, tipo);
	}
}
