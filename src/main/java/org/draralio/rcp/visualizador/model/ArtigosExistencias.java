/*
 * Holds one stock-level row for an article: five String fields plus a BigDecimal stock, each with
 * a getter and a setter. Setters record the previous value, assign the new one and hand the
 * property name with both values to the inherited firePropertyChange. Only the setters make that
 * call; the constructors and writes to the public fields do not.
 */
package org.draralio.rcp.visualizador.model;

import java.math.BigDecimal;

public class ArtigosExistencias extends ModelBindings {
	public String codigo;
	public String codigoBarras;
	public String descricao;
	public String unidadeMedida;
	public String categoria;
	/**
	 * The only non-text field. It is stored exactly as given, so null and any scale or sign pass
	 * through unchanged.
	 */
	public BigDecimal stock;

	public ArtigosExistencias() {
	}

	/**
	 * Sets all six fields directly without calling firePropertyChange. The five String parameters
	 * come first, so mixing up two of them still compiles.
	 */
	public ArtigosExistencias(String codigo, String codigoBarras, String descricao, String unidadeMedida, String categoria, BigDecimal stock) {
		this.codigo = codigo;
		this.codigoBarras = codigoBarras;
		this.descricao = descricao;
		this.unidadeMedida = unidadeMedida;
		this.categoria = categoria;
		this.stock = stock;
	}

	public String getCodigo() {
		return this.codigo;
	}

	public String getCodigoBarras() {
		return this.codigoBarras;
	}

	public String getDescricao() {
		return this.descricao;
	}

	public String getUnidadeMedida() {
		return this.unidadeMedida;
	}

	public String getCategoria() {
		return this.categoria;
	}

	public BigDecimal getStock() {
		return this.stock;
	}

	public void setCodigo(String codigo) {
		String oldValue = this.codigo;
		this.codigo = codigo;
		firePropertyChange("codigo", oldValue, codigo);

	}

	public void setCodigoBarras(String codigoBarras) {
		String oldValue = this.codigoBarras;
		this.codigoBarras = codigoBarras;
		firePropertyChange("codigoBarras", oldValue, codigoBarras);
	}

	public void setDescricao(String descricao) {
		String oldValue = this.descricao;
		this.descricao = descricao;
		firePropertyChange("descricao", oldValue, descricao);
	}

	public void setUnidadeMedida(String unidadeMedida) {
		String oldValue = this.unidadeMedida;
		this.unidadeMedida = unidadeMedida;
		firePropertyChange("unidadeMedida", oldValue, unidadeMedida);
	}

	public void setCategoria(String categoria) {
		String oldValue = this.categoria;
		this.categoria = categoria;
		firePropertyChange("categoria", oldValue, categoria);
	}

	public void setStock(BigDecimal stock) {
		// The local is typed BigDecimal to match the field and is taken before the assignment, so
		// the change call receives the prior and new amounts.
		BigDecimal oldValue = this.stock;
		this.stock = stock;
		firePropertyChange("stock", oldValue, stock);
	}
}
