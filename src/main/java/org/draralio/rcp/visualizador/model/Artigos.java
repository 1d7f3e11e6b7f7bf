/*
 * Holds one article record as five public String fields, each with a getter and a setter. Each
 * setter reads the previous value, stores the new one, then passes the property name and both
 * values to firePropertyChange, which is inherited from ModelBindings. The constructors, and any
 * direct write to a public field, change values without making that call.
 */
package org.draralio.rcp.visualizador.model;

public class Artigos extends ModelBindings {
	public String codigo;
	public String codigoBarras;
	public String descricao;
	public String grupo;
	public String tipo;

	public Artigos() {
	}

	/**
	 * Assigns all five fields directly, so no firePropertyChange call happens while the object is
	 * built. Any argument may be null.
	 */
	public Artigos(String codigo, String codigoBarras, String descricao, String grupo, String tipo) {
		this.codigo = codigo;
		this.codigoBarras = codigoBarras;
		this.descricao = descricao;
		this.grupo = grupo;
		this.tipo = tipo;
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

	public String getGrupo() {
		return this.grupo;
	}

	public String getTipo() {
		return this.tipo;
	}

	public void setCodigo(String codigo) {
		// The old value must be read before the assignment; read afterwards, the change call would
		// carry the new value twice.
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

	public void setGrupo(String grupo) {
		String oldValue = this.grupo;
		this.grupo = grupo;
		firePropertyChange("grupo", oldValue, grupo);
	}

	public void setTipo(String tipo) {
		String oldValue = this.tipo;
		this.tipo = tipo;
		firePropertyChange("tipo", oldValue, tipo);
	}
}
