#!/usr/bin/env python3
"""Builds currencyunit.db next to this script: the table that CurrencyDBHelper opens
(common.util.currency.CurrencyDaoImpl runs "select CurrencyUnit from currencyunit where Currency = ?"
with the commodity's iCurrency as text). Run: python3 make_currencyunit_db.py

Currency is the iCurrency code the server sends; CurrencyUnit is the text shown before a price."""
import os
import sqlite3

CURRENCIES = [
    # (Currency code, CurrencyUnit)
    ('0', '￥'),     # 人民币
    ('1', '$'),      # 美元
    ('2', '€'),      # 欧元
    ('3', '£'),      # 英镑
    ('4', 'JP¥'),    # 日元
    ('5', 'HK$'),    # 港币
]

here = os.path.dirname(os.path.abspath(__file__))
path = os.path.join(here, 'currencyunit.db')
if os.path.exists(path):
    os.remove(path)
db = sqlite3.connect(path)
db.execute('CREATE TABLE currencyunit (Currency TEXT, CurrencyUnit TEXT)')
db.executemany('INSERT INTO currencyunit (Currency, CurrencyUnit) VALUES (?, ?)', CURRENCIES)
db.commit()
db.close()
