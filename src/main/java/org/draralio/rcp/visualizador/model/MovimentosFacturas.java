/*
 * Holds one invoice line: document, date, customer and tax number, article, description, unit,
 * quantity and price, all as public Strings with getters and setters. Quantity and price are kept
 * as text, so nothing here computes line totals or checks formats. Each setter stores the previous
 * value, assigns the new one and passes the property name with both values to firePropertyChange
 * inherited from ModelBindings. The constructors and direct field writes skip that call.
 */
package org.draralio.rcp.visualizador.model;

public class MovimentosFacturas extends ModelBindings {
	public String documento;
	public String data;
	public String cliente;
	public String nome;
	public String contribuinte;
	public String artigo;
	public String descricao;
	public String unidade;
	/**
	 * Quantity and price are strings, so any multiplication needs the caller to parse them first.
	 * Null and empty values are stored as given.
	 */
	public String quantidade;
	public String preco;

	public MovimentosFacturas() {
	}

	/**
	 * Ten String parameters are assigned in declaration order with no change notification. Since
	 * they all share one type, swapped arguments compile silently.
	 */
	public MovimentosFacturas(String documento, String data, String cliente, String nome, String contribuinte, String artigo, String descricao, String unidade, String quantidade, String preco) {
		this.documento = documento;
		this.data = data;
		this.cliente = cliente;
		this.nome = nome;
		this.contribuinte = contribuinte;
		this.artigo = artigo;
		this.descricao = descricao;
		this.unidade = unidade;
		this.quantidade = quantidade;
		this.preco = preco;
	}

	public String getDocumento() {
		return this.documento;
	}

	public String getData() {
		return this.data;
	}

	public String getCliente() {
		return this.cliente;
	}

	/**
	 * Getters appear in a slightly different order from the fields (contribuinte before nome), but
	 * each one returns its own field.
	 */
	public String getContribuinte() {
		return this.contribuinte;
	}

	public String getNome() {
		return this.nome;
	}

	public String getArtigo() {
		return this.artigo;
	}

	public String getDescricao() {
		return this.descricao;
	}

	public String getUnidade() {
		return this.unidade;
	}

	public String getQuantidade() {
		return this.quantidade;
	}

	public String getPreco() {
		return this.preco;
	}

	public void setDocumento(String documento) {
		// The old value is captured first so the change call can carry the value being replaced.
		String oldValue = this.documento;
		this.documento = documento;
		firePropertyChange("documento", oldValue, documento);
	}

	public void setData(String data) {
		String oldValue = this.data;
		this.data = data;
		firePropertyChange("data", oldValue, data);
	}

	public void setCliente(String cliente) {
		String oldValue = this.cliente;
		this.cliente = cliente;
		firePropertyChange("cliente", oldValue, cliente);
	}

	public void setNome(String nome) {
		String oldValue = this.nome;
		this.nome = nome;
		firePropertyChange("nome", oldValue, nome);
	}

	public void setContribuinte(String contribuinte) {
		String oldValue = this.contribuinte;
		this.contribuinte = contribuinte;
		firePropertyChange("contribuinte", oldValue, contribuinte);
	}

	public void setArtigo(String artigo) {
		String oldValue = this.artigo;
		this.artigo = artigo;
		firePropertyChange("artigo", oldValue, artigo);
	}

	public void setDescricao(String descricao) {
		String oldValue = this.descricao;
		this.descricao = descricao;
		firePropertyChange("descricao", oldValue, descricao);
	}

	public void setUnidade(String unidade) {
		String oldValue = this.unidade;
		this.unidade = unidade;
		firePropertyChange("unidade", oldValue, unidade);
	}

	public void setQuantidade(String quantidade) {
		String oldValue = this.quantidade;
		this.quantidade = quantidade;
		firePropertyChange("quantidade", oldValue, quantidade);
	}

	public void setPreco(String preco) {
		String oldValue = this.preco;
		this.preco = preco;
		// The property name string must stay equal to the field name for the change to identify
		// the right property.
		firePropertyChange("preco", oldValue, preco);
	}

}
